/*
 * Wraps an Amadeus client in a publicly exposed Diseases object.
 */
package com.dalrotia;

import com.dalrotia.dutyofcare.Diseases;

public class DutyOfCare {

    public Diseases diseases;

    public DutyOfCare(Amadeus client) {
        diseases = new Diseases(client);
    }
}
