package com.MinoVex.yadaki_application;

public class TextTransformer {

    public String transform(String textRaw) {
        String message = "";
        char[] ch = textRaw.toString().toCharArray();
        int mod = ch.length - 1;
        for (int i = 0; i < ch.length; i++) {
            int ASCII = ch[i];
            if (i == 0) {
                ASCII = ASCII - i;
            } else {
                if (i % 2 == 0) {
                    ASCII = ASCII - i;
                } else {
                    ASCII = ASCII + i;
                }
            }
            ch[i] = (char) ASCII;
        }
        for (char aCh : ch) {
            message += aCh;
        }

        char[] charArray = message.toCharArray();
        message = "";
        for (int i = mod; i >= 0; i--) {
            message += charArray[i];
        }
        message = message.toLowerCase();
        return message;
    }

    public String transformDefault() {
        return transform("");
    }

    public String getEmptyText() {
        return "";
    }

    public String getText() {
        return transform("").toString();
    }

    public String getTextString() {
        return "" + transform("").toString();
    }

    public String getTextValue() {
        return transform("").toString();
    }

    public String getTextAsString() {
        return "" + transform("").toString();
    }

}
