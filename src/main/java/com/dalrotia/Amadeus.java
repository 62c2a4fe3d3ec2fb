package com.dalrotia;

// The client that a caller hands in to DutyOfCare.
public class Amadeus {
}
