/*
 * Holds one row of the C2IQuote table, whose only value is the primary key id; the no-argument
 * constructor leaves it null.
 */
package com.ralnovel.activities.daogen;

/**
 * Entity mapped to table "C2IQuote".
 */
public class C2IQuote {

    private Long id;

    public C2IQuote() {
    }

    public C2IQuote(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

}
