package com.midevio.phonemannager.ui.main.model;

import java.io.Serializable;

/**
 * One phone row of the system contacts. letter is the sort group ("A".."Z" or "#").
 */
public class Contact implements Serializable {
    private String name;
    private String number;
    private String letter;

    public Contact() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getLetter() {
        return letter;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }
}
