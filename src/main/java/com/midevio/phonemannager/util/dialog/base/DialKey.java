/*
 * Immutable description of one dial pad key: two image resource ids and the key value string that
 * the adapter hands back when the key is tapped.
 */
package com.midevio.phonemannager.util.dialog.base;

public class DialKey {
    private int numberResId;
    private int lettersResId;
    private String keyValue;

    public DialKey(int numberResId, int lettersResId, String keyValue) {
        this.numberResId = numberResId;
        this.lettersResId = lettersResId;
        this.keyValue = keyValue;
    }

    public int getNumberResId() {
        return numberResId;
    }

    public int getLettersResId() {
        return lettersResId;
    }

    public String getKeyValue() {
        return keyValue;
    }
}
