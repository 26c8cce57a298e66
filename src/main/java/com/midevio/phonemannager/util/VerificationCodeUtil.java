/*
 * Builds random codes with SecureRandom from digits, and optionally lowercase letters without 'l'
 * and 'o'. A code never starts with '0'. createRandom makes up to 1000 attempts and returns the
 * first one with at least two digits. If every attempt fails, it hands off to
 * createRandomFallback. The fallback builds one code and forces a digit into the last position
 * when fewer than two digits came before it.
 */
package com.midevio.phonemannager.util;

import java.security.SecureRandom;

public class VerificationCodeUtil {

    private static final SecureRandom RANDOM = new SecureRandom();


    /**
     * 生成验证码，字母为除了l和o以外的小写字母
     *
     * @param onlyNumber 是否只包含数字
     * @param length     生成的个数
     */
    public static String createRandom(boolean onlyNumber, int length) {

        // A zero or negative length returns an empty code before any random draw.
        if (length <= 0) {
            return "";
        }

        String base = "1234567890";
        if (!onlyNumber) {
            base += "abcdefghijkmnpqrstuvwxyz";
        }

        // The first character comes from a set without '0'.
        String first = "123456789";
        if (!onlyNumber) {
            first += "abcdefghijkmnpqrstuvwxyz";
        }

        // With onlyNumber set, every character is a digit, so any length of 2 or more passes on
        // the first attempt. For length 1 the digit count tops out at one, so all attempts fail
        // and the fallback runs.
        int max = 1000;
        for (int k = 0; k < max; k++) {
            StringBuilder newBuilder = new StringBuilder();
            char newChar;
            int newNumberCount = 0;

            newChar = first.charAt(RANDOM.nextInt(first.length()));
            newBuilder.append(newChar);

            if (Character.isDigit(newChar))
                newNumberCount += 1;

            for (int i = 1; i < length; i++) {
                newChar = base.charAt(RANDOM.nextInt(base.length()));
                newBuilder.append(newChar);

                if (Character.isDigit(newChar))
                    newNumberCount += 1;
            }

            //至少包含两个数字
            if (newNumberCount >= 2) {
                return newBuilder.toString();
            }
        }

        //如果最坏情况都没有生成 则返回
        return createRandomFallback(onlyNumber, length);
    }


    private static String createRandomFallback(boolean onlyNumber, int length) {
        String base = "1234567890";
        if (!onlyNumber) {
            base += "abcdefghijkmnpqrstuvwxyz";
        }

        String first = "123456789";
        if (!onlyNumber) {
            first += "abcdefghijkmnpqrstuvwxyz";
        }

        StringBuilder newBuilder = new StringBuilder();
        char newChar;
        int newNumberCount = 0;

        newChar = first.charAt(RANDOM.nextInt(first.length()));
        newBuilder.append(newChar);

        if (Character.isDigit(newBuilder.charAt(0)))
            newNumberCount += 1;

        for (int i = 1; i < length; i++) {

            // Example: with length 6, if positions 0 to 4 are "a1bcd" (one digit), position 5 is
            // drawn only from the ten digits, giving two digits in total.
            if (i == length - 1) {
                if (newNumberCount < 2) {
                    char c = "1234567890".charAt(RANDOM.nextInt(10));
                    newBuilder.append(c);

                    newNumberCount += 1;
                    continue;
                }
            }

            newChar = base.charAt(RANDOM.nextInt(base.length()));
            newBuilder.append(newChar);

            if (Character.isDigit(newChar))
                newNumberCount += 1;
        }

        return newBuilder.toString();
    }
}
