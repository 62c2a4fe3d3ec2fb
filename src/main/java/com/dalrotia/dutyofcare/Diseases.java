/*
 * Keeps the Amadeus client passed to the constructor in a final field, so it cannot be replaced
 * later.
 */
package com.dalrotia.dutyofcare;

import com.dalrotia.Amadeus;

public class Diseases {

    private final Amadeus client;

    public Diseases(Amadeus client) {
        this.client = client;
    }
}
