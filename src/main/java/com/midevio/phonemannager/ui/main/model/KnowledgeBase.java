package com.midevio.phonemannager.ui.main.model;

/**
 * One knowledge-base article as the server sends it. Gson fills it by field name, so the keys
 * are id, title, content (an HTML fragment), create_time and view_count.
 */
public class KnowledgeBase {
    private int id;
    private String title;
    private String content;
    private String create_time;
    private int view_count;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getView_count() {
        return view_count;
    }

    public void setView_count(int view_count) {
        this.view_count = view_count;
    }
}
