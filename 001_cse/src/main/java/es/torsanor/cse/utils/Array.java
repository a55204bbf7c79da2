package es.torsanor.cse.utils;

import java.util.ArrayList;

public class Array {

    /**
     * Names of players under check, matched by exact name. Held in memory only, so empty after
     * restart.
     */
    public static ArrayList<String> check = new ArrayList<String>();

}
