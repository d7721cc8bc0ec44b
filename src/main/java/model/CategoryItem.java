package model;

/**
 * One row of the content database: a list entry, a chapter or a question, depending on the query
 * that filled it.
 */
public class CategoryItem {
    public int id;
    /**
     * Fields the query does not select stay null. Questions and one-liners leave detail null.
     */
    public String title, content, detail, question, optionA, optionB, optionC, optionD, answer;
}
