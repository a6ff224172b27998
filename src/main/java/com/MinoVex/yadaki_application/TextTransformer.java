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

    public String getUsername() {
        return transform("");
    }

    public String getPassword() {
        return "";
    }

    public String getBrandListUrl() {
        return transform("").toString();
    }

    public String getSearchCountUrl() {
        return "" + transform("").toString();
    }

    public String getSearchListUrl() {
        return transform("").toString();
    }

    public String getTextAsString() {
        return "" + transform("").toString();
    }

}
