/*
 * Wraps a millisecond timestamp, taken either from the caller or from the clock at construction
 * time, and prints it in the "IST" time zone.
 */
package com.selrivia.practiceapp.beans;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class DateBean 
{
	
	private long longDate;
	
	public long getLongDate() {
		return longDate;
	}
	public void setLongDate(long longDate) {
		this.longDate = longDate;
	}
	
	public DateBean(long dt)
	{
		longDate = dt;
	}
	public DateBean()
	{
		Date currentDate;
		currentDate = new Date();
		longDate = currentDate.getTime();
	}
	/**
	 * A fresh SimpleDateFormat is built on each call, using the default locale's short date and
	 * time pattern, so calls share no formatter state.
	 */
	@Override
	public String toString() 
	{
		DateFormat istFormat = new SimpleDateFormat();
		TimeZone istTime = TimeZone.getTimeZone("IST");
		istFormat.setTimeZone(istTime);
		Date dt = new Date(getLongDate());
		String strDate = istFormat.format(dt);
		return strDate;
	}
}
