package es.torsanor.cse.utils;

import java.util.ArrayList;

public class Array {

    /**
     * Names of players under check, matched by exact name. Held in memory only, so empty after
     * restart.
     * Entries are exact player names. Duplicates are allowed, and remove() drops only one.
     */
    public static ArrayList<String> check = new ArrayList<String>();
    public static ArrayList<String> banned = new ArrayList<String>();

}
