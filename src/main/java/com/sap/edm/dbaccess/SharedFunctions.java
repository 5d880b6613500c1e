package com.sap.edm.dbaccess;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

public class SharedFunctions
{
    /**
     * transformArrayListToLongArray
     * transform an java.util.ArrayList to long[]
     * @param input the array list to be transformed
     * @return the transformation result
     */
	public static long[] transformArrayListToLongArray(ArrayList input){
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
			java.util.Calendar date = java.util.Calendar.getInstance();
			date.setTime(input);
			StringBuffer dateStringBuffer = new StringBuffer();
			dateStringBuffer.append(date.get(Calendar.YEAR)).append('-');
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
		ArrayList temp = new ArrayList();
		for(int m=0;m<inputArray.length;m++){
			temp.add(new Long(inputArray[m]));		
		}
		Collections.shuffle(temp);
		return transformArrayListToLongArray(temp);
	}

}
