package es.torsanor.cse.utils;

import java.util.ArrayList;

public class Array {

	/**
	 * Entries are exact player names. Duplicates are allowed, and remove() drops only one.
	 */
	public static ArrayList<String> check = new ArrayList<String>();
	public static ArrayList<String> banned = new ArrayList<String>();
	
}
