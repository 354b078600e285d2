// Stand-in for the TalkingData analytics SDK, which no registry serves (nor its server):
// an account's profile.
package com.tendcloud.tenddata;

import java.util.Arrays;

public class TalkingDataProfile {
    private String name;
    private TalkingDataProfileType type;
    private TalkingDataGender gender;
    private int age;
    private final Object[] properties = new Object[10];

    public static TalkingDataProfile createProfile() {
        return new TalkingDataProfile();
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(TalkingDataProfileType type) {
        this.type = type;
    }

    public void setGender(TalkingDataGender gender) {
        this.gender = gender;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setProperty1(Object value) {
        properties[0] = value;
    }

    public void setProperty2(Object value) {
        properties[1] = value;
    }

    public void setProperty3(Object value) {
        properties[2] = value;
    }

    public void setProperty4(Object value) {
        properties[3] = value;
    }

    public void setProperty5(Object value) {
        properties[4] = value;
    }

    public void setProperty6(Object value) {
        properties[5] = value;
    }

    public void setProperty7(Object value) {
        properties[6] = value;
    }

    public void setProperty8(Object value) {
        properties[7] = value;
    }

    public void setProperty9(Object value) {
        properties[8] = value;
    }

    public void setProperty10(Object value) {
        properties[9] = value;
    }

    @Override
    public String toString() {
        return "TalkingDataProfile{name=" + name + ", type=" + type + ", gender=" + gender + ", age=" + age
                + ", properties=" + Arrays.toString(properties) + "}";
    }
}
