package com.midevio.phonemannager.util;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

/**
 * Turns Chinese text into pinyin initials for sorting and grouping contacts: "张三" gives "zs",
 * "Tom 李" gives "Tom l".
 *
 * GB2312 orders its 3755 level-1 characters (0xB0A1..0xD7F9) by pinyin, so the initial of such a
 * character follows from the range its code falls in. Level-2 characters are ordered by radical
 * instead; a table below covers the ones common in names and surnames, and a handful of
 * surnames read differently from the character's usual reading.
 */
public class CharacterParser {

    /** First GB2312 code of each initial; I, U and V start no syllable. */
    private static final int[] BOUNDARIES = {
            0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE, 0xBBF7,
            0xBFA6, 0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6,
            0xCBFA, 0xCDDA, 0xCEF4, 0xD1B9, 0xD4D1};
    private static final char[] INITIALS = {
            'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'j',
            'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r', 's',
            't', 'w', 'x', 'y', 'z'};
    /** Last code of the level-1 block. */
    private static final int LEVEL1_END = 0xD7F9;

    /** Initials of level-2 and non-GB2312 characters common in names. */
    private static final String EXTRA =
            // surnames
            "褚c窦d奚x酆f岑c滕t邬w臧z闵m昝z裘q缪m贲b嵇j荀x於y芮r羿y邴b隗w宓m郗x栾l钭t郜g邰t"
                    + "蔺l胥x莘s逄p郦l璩q濮p扈h郏j晏y瞿q庾y暨j阙q殳s夔k厍s晁c訾z阚k乜n蒯k竺z逯l闫y覃q佟t"
                    // given names
                    + "鑫x淼m琪q琦q璐l婷t懿y翊y昊h昱y晟s晗h皓h钰y烨y煜y焱y萱x茜q薇w灏h瀚h泓h琰y瑾j"
                    + "瑜y璇x琛c琨k钊z铖c锟k锴k骁x弈y怡y恺k宸c祺q隽j颢h馨x睿r芸y玥y珺j彧y劼j翀c";

    /** Surnames whose reading differs from the character's ordinary one; used for the first character. */
    private static final String SURNAMES = "曾z单s解x仇q查z区o朴p翟z乐y缪m尉y";

    private static volatile CharacterParser instance;

    private final Map<Character, Character> extra = toMap(EXTRA);
    private final Map<Character, Character> surnames = toMap(SURNAMES);
    private final Charset gb2312;

    public static CharacterParser getInstance() {
        if (instance == null) {
            synchronized (CharacterParser.class) {
                if (instance == null) {
                    instance = new CharacterParser();
                }
            }
        }
        return instance;
    }

    private CharacterParser() {
        Charset cs = null;
        try {
            cs = Charset.forName("GB2312");
        } catch (Exception e) {
            // Without the charset only the table above is used.
        }
        gb2312 = cs;
    }

    /**
     * Initial (lowercase) of one Chinese character, or 0 when the character is not Chinese or
     * its reading is unknown.
     */
    public char getInitial(char c) {
        Character mapped = extra.get(c);
        if (mapped != null) {
            return mapped;
        }
        if (c < 0x4E00 || c > 0x9FFF || gb2312 == null) {
            return 0;
        }
        byte[] bytes = String.valueOf(c).getBytes(gb2312);
        if (bytes.length != 2) {
            return 0;
        }
        int code = ((bytes[0] & 0xFF) << 8) | (bytes[1] & 0xFF);
        if (code < BOUNDARIES[0] || code > LEVEL1_END) {
            return 0;
        }
        for (int i = BOUNDARIES.length - 1; i >= 0; i--) {
            if (code >= BOUNDARIES[i]) {
                return INITIALS[i];
            }
        }
        return 0;
    }

    /**
     * The text with every Chinese character replaced by its pinyin initial; other characters are
     * kept. A leading surname uses its surname reading (曾 gives z). Null or empty text gives "#",
     * so the result always has a first character to group by.
     */
    public String getSelling(String chs) {
        if (chs == null || chs.trim().isEmpty()) {
            return "#";
        }
        String text = chs.trim();
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            Character surname = i == 0 ? surnames.get(c) : null;
            if (surname != null) {
                sb.append(surname.charValue());
                continue;
            }
            char initial = getInitial(c);
            sb.append(initial != 0 ? initial : c);
        }
        return sb.toString();
    }

    private static Map<Character, Character> toMap(String pairs) {
        Map<Character, Character> map = new HashMap<>();
        for (int i = 0; i + 1 < pairs.length(); i += 2) {
            map.put(pairs.charAt(i), pairs.charAt(i + 1));
        }
        return map;
    }
}
