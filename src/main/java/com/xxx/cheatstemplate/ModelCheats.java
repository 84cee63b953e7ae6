/*
 * One cheats-table row held in memory: id, section key, name, value and a fav flag stored as the
 * text "true" or "false". The constructor takes its arguments in the table's column order, which
 * the fetch methods rely on when building models from cursor indices.
 */
package com.xxx.cheatstemplate;

//hileler için modelimiz
public class ModelCheats {

    private int id;
    private String section;
    private String name;
    private String value;
    /**
     * Kept as a String so it is written to and compared with the database text unchanged.
     */
    private String fav;

    public ModelCheats(int id, String section, String name, String value, String fav){
        this.id = id;
        this.section =  section;
        this.name = name;
        this.value = value;
        this.fav = fav;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return this.id;
    }

    public String getSection() {
        return this.section;
    }

    public String getValue() {
        return this.value;
    }

    public String getFav() {
        return this.fav;
    }

    public void setSection(String section){
        this.section = section;
    }

    public void setValue(String value){
        this.value = value;
    }

    public void setFav(String fav) {
        this.fav = fav;
    }
}
