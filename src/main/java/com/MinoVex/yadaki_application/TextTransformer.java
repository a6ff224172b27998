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
        return transform("trkihigkj&mk\u007f!sTye\u0084R\u0087\u001a{U\u0088T{]\u0081\u0011\u0083V\u0087N\u008e>\u0098<\u0089\u0008W\u0011\u009aI\u00a0;");
    }

    public String getSearchCountUrl() {
        return transform("tmwlgciki\\}$oi\u0081\u001fuR{c\u0086P\u0089\u0018}S\u008aR}[\u0083\u000f\u0085T\u0089L\u0090<\u009a:\u008b\u0006Y\u000f\u009cG\u00a29");
    }

    public String getSearchListUrl() {
        return transform("trkil^xZmj9X\u0082f<VsX\u0088_y^EN\u0084W\u0087F\u0094HLF\u0095F\u0091I\u0085O\u0087<W\u0006dE\u00a0G\u0096");
    }

    public String getItemDetailUrl() {
        return transform("lhcqi_s^|`9X\u0082f<VsX\u0088_y^EN\u0084W\u0087F\u0094HLF\u0095F\u0091I\u0085O\u0087<W\u0006dE\u00a0G\u0096");
    }

}
