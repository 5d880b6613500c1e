package com.sap.edm.dbaccess;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class SharedFunctions
{
    /**
     * transformArrayListToLongArray
     * transform an java.util.ArrayList to long[]
     * @param input the array list to be transformed
     * @return the transformation result
     */
	public static long[] transformArrayListToLongArray(ArrayList input){
		// Every element must be a Long. Another type throws ClassCastException and a null element
		// throws NullPointerException. An empty list gives an empty array.
		long[] result = new long[input.size()];
		for(int m=0;m<result.length;m++){
			Long tmpLong = (Long)(input.get(m));
			result[m] = tmpLong.longValue();
		}
		return result;
	}
	
    /**
     * dateToString
     * transform a date into a year-month-day string (month and day without leading zeros)
     * @param input the date to be transformed
     * @return the transformation result, or null if the date is null
     */	
	public static String dateToString(java.sql.Date input)
	{
		String result = null;
		if (input != null) {
			// The date's fields are read in the JVM's default time zone.
			java.util.Calendar date = java.util.Calendar.getInstance();
			date.setTime(input);
			StringBuffer dateStringBuffer = new StringBuffer();
			dateStringBuffer.append(date.get(Calendar.YEAR)).append('-');
			// Calendar.MONTH counts from 0, so March comes back as 2 and is written as 3.
			dateStringBuffer.append(date.get(Calendar.MONTH)+1).append('-');
			dateStringBuffer.append(date.get(Calendar.DATE));
			result = dateStringBuffer.toString();
		}
		
		return result;
	}
	
    /**
     * shuffleLongArray
     * shuffle a long array
     * @param inputArray the array to be shuffled
     * @return the shuffled array
     */	
	public static long[] shuffleLongArray(long[] inputArray){
		// The values are boxed so Collections.shuffle can be used. The input array is left
		// unchanged and a new array is returned.
		ArrayList temp = new ArrayList();
		for(int m=0;m<inputArray.length;m++){
			temp.add(new Long(inputArray[m]));		
		}
		Collections.shuffle(temp);
		return transformArrayListToLongArray(temp);
	}

	// the last key handed out by nextKey, for each table
	private static final Map lastKeys = new HashMap();

    /**
     * nextKey
     * hand out a key of a table that no call before has handed out, also while the
     * row of an earlier key is not yet committed and so not counted in the highest stored key
     * @param table the table the key is for
     * @param candidate the highest stored key plus one
     * @return the candidate, or the last key handed out plus one if that is higher
     */
	public static synchronized long nextKey(String table, long candidate){
		// The method is synchronized, so concurrent calls for one table never get the same key.
		// The memory lasts only for this JVM and is keyed by the exact table string.
		Long lastKey = (Long)(lastKeys.get(table));
		// Example: if the highest stored key is 41 the candidate is 42. If 42 was already handed
		// out and not yet committed, this returns 43.
		long key = (lastKey == null) ? candidate : Math.max(candidate, lastKey.longValue() + 1);
		lastKeys.put(table, new Long(key));
		return key;
	}

}
