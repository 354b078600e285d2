// Stand-in for the TalkingData analytics SDK, which no registry serves (nor its server):
// a profile's gender.
package com.tendcloud.tenddata;

public enum TalkingDataGender {
    UNKNOWN, MALE, FEMALE
}
