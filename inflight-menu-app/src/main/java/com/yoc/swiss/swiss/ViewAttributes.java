package com.yoc.swiss.swiss;

// Written from its callers in the program (the class was not in the first commit).
/** The program's styleable attribute sets, as its views read them (R.styleable). */
public final class ViewAttributes {
    private ViewAttributes() {
    }

    public static final class Styleable {
        /** index 0: seatNumber (string), index 1: seatType (integer). */
        public static final int[] SeatLayout = R.styleable.SeatLayout;
    }
}
