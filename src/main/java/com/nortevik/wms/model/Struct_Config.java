/*
 * Holds one named configuration setting, a string value stored in parameter and a sync flag.
 */
package com.nortevik.wms.model;

public class Struct_Config {

    public String name;                 // Name
    public String parameter;            // Value
    public int syncFlag;

    /**
     * Leaves both strings null and syncFlag at 0.
     */
    public Struct_Config(){

    }

    public Struct_Config(String name, String parameter) {
        this.name = name;
        this.parameter = parameter;
    }

    public Struct_Config(String name, String parameter, int syncFlag) {
        this.name = name;
        this.parameter = parameter;
        this.syncFlag = syncFlag;
    }

    public void setName(String name) {
        this.name = name;
    }
    public String getName() {
        return this.name;
    }

    /**
     * The value accessors read and write the parameter field.
     */
    public void setValue(String parameter) {
        this.parameter = parameter;
    }
    public String getValue() {
        return this.parameter;
    }

    /**
     * Only a setter exists; read the public field directly.
     */
    public void setSyncFlag(int syncFlag) {
        this.syncFlag = syncFlag;
    }



}
