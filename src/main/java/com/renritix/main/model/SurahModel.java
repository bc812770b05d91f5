/*
 * Holds one mutable text value, set by constructor or setter and returned unchanged.
 */
package com.renritix.main.model;

public class SurahModel {

    String surahText;

    /**
     * Leaves the text null until the setter is called.
     */
    public SurahModel(){
    }

    public SurahModel(String surahText){
        this.surahText = surahText;
    }

    public void setSurahText(String surahText){this.surahText = surahText;}

    public String getSurahText(){return this.surahText;}
}
