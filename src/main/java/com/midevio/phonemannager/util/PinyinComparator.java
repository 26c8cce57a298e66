package com.midevio.phonemannager.util;

import com.midevio.phonemannager.ui.main.model.Contact;

import java.util.Comparator;

/**
 * Orders contacts by their letter group A..Z with "#" (no letter) last, then by the pinyin of the
 * name, then by the name and number themselves.
 */
public class PinyinComparator implements Comparator<Contact> {

    private final CharacterParser parser = CharacterParser.getInstance();

    @Override
    public int compare(Contact o1, Contact o2) {
        String l1 = letterOf(o1);
        String l2 = letterOf(o2);
        boolean hash1 = "#".equals(l1);
        boolean hash2 = "#".equals(l2);
        if (hash1 != hash2) {
            return hash1 ? 1 : -1;
        }
        int result = l1.compareTo(l2);
        if (result != 0) {
            return result;
        }
        result = parser.getSelling(o1.getName()).compareToIgnoreCase(parser.getSelling(o2.getName()));
        if (result != 0) {
            return result;
        }
        result = nonNull(o1.getName()).compareTo(nonNull(o2.getName()));
        if (result != 0) {
            return result;
        }
        return nonNull(o1.getNumber()).compareTo(nonNull(o2.getNumber()));
    }

    private static String letterOf(Contact contact) {
        String letter = contact.getLetter();
        if (letter == null || !letter.matches("[A-Z]")) {
            return "#";
        }
        return letter;
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
