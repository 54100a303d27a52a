/*
 * Holds the summary fields for one inspection: building name, address, habitability text, an int
 * image value, evaluation type and a sync-status string. It offers an empty constructor and a full
 * one, with plain getters and setters that store values as given.
 */
package com.teltator.ies;

public class ResumenInspeccion {
    private String buildingName;
    private String adress;
    private String habitability;
    /**
     * Stored as a raw int; nothing here checks its value.
     */
    private int img;
    private String evaluationType;
    private String synchronizedString;

    /**
     * Leaves every string null and img at 0 until the setters are called.
     */
    public ResumenInspeccion() {
    }

    /**
     * Stores each argument unchanged, with no null or range checks.
     */
    public ResumenInspeccion(String buildingName, String adress, String habitability, int img, String evaluationType, String synchronizedString) {
        this.buildingName = buildingName;
        this.adress = adress;
        this.habitability = habitability;
        this.img = img;
        this.evaluationType = evaluationType;
        this.synchronizedString = synchronizedString;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getAdress() {
        return adress;
    }

    public void setAdress(String adress) {
        this.adress = adress;
    }

    public String getHabitability() {
        return habitability;
    }

    public void setHabitability(String habitability) {
        this.habitability = habitability;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public String getEvaluationType() {
        return evaluationType;
    }

    public void setEvaluationType(String evaluationType) {
        this.evaluationType = evaluationType;
    }

    public String getSynchronizedString() {
        return synchronizedString;
    }

    public void setSynchronizedString(String synchronizedString) {
        this.synchronizedString = synchronizedString;
    }
}
