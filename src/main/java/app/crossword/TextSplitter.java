/*
 * Splits text at each delimiter and keeps empty pieces between adjacent delimiters, but adds none
 * for a trailing one: "a,,b," gives "a", "", "b".
 */
package app.crossword;

import java.util.Vector;

public abstract class TextSplitter {

    public static Vector<String> split(String string, char delimiter) {
        Vector<String> splits = new Vector<>();
        int start, end, length;

        length = string.length();
        for(end = start = 0; end<length; end = end+1) {
            if(string.charAt(end)==delimiter){
                splits.add(string.substring(start, end));
                start = end+1;
            }
        }

        // text after the last delimiter
        if(start!=end) splits.add(string.substring(start, end));

        return splits;
    }
}
