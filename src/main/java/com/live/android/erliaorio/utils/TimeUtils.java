/*
 * Date and time helpers built on SimpleDateFormat and Calendar in the default time zone. They
 * parse "yyyy-MM-dd HH:mm:ss" strings, compare timestamps with now or with each other, compute
 * ages from birthdays or ID numbers, and turn second counts or epoch milliseconds into display
 * text. Every method is static, and the only shared state is the public format constants.
 * getDaysBetweenMessage chains getCurrentDate, dateLongToStringFormat and getDateType to label a
 * message time as a clock time, "yesterday" or a date.
 */
package com.live.android.erliaorio.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class TimeUtils {

	/**
	 * Returned by getAgeByIDNumber when the ID length is neither 15 nor 18 or its birth digits
	 * fail to parse.
	 */
	private static final int invalidAge = -1;
	
	private TimeUtils() {
		// Throws even if the constructor is reached by reflection, so the class is never
		// instantiated.
		throw new AssertionError();
	}

	/**
	 * 描述：给定时间与当前时间相隔超过指定秒数返回true
	 * @param msgTime yyyy-MM-dd HH:mm:ss
	 * @param targertSecond 对比的秒数
	 * @return
	 */
	
	public static boolean checkTimeSecond(String msgTime, int targertSecond) {
		// A blank time counts as exceeding the limit, while a parse failure returns false. The
		// difference is absolute, so future times count too: with 60 seconds, a gap of 61,000 ms
		// gives true and 60,000 ms gives false.
		if(StringUtils.isBlank(msgTime)){
			return true;
		}
		boolean isShow=false;
		try {
			SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Long timeone= System.currentTimeMillis();
			Long timetwo= sdf.parse(msgTime).getTime();
			// Multiplying by 1000L does the arithmetic in long, so large second counts do not
			// overflow int.
			if(Math.abs(timeone-timetwo)>(targertSecond*1000L)){//相差超过指定秒数
				isShow=true;
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return  isShow;
	}
	
	public static boolean checkTimeSecond(long currentMsgTime, long lastMsgTime, int targertSecond){
		// Either timestamp being 0 is treated as unknown and reported as exceeding the limit.
		if(currentMsgTime==0 || lastMsgTime==0) return true;
        boolean isShow=false;
        try{
     	   isShow=Math.abs(currentMsgTime-lastMsgTime)>(targertSecond*1000L);
        }catch(Exception e){
     	   e.printStackTrace();
        }
        return  isShow;
	}
	
    public  static boolean isEqDay(long timeLong){
    	boolean isEq=true;
    	// Compares the year, month and day fields of the "yyyy-MM-dd" forms of the given time and
    	// now, so any two times on the same local calendar day are equal.
    	if(timeLong ==0) return false;
    	String dateTime=dateLongtoString(timeLong);
		 String[] startArr=dateTime.split("-");
		 String[] endArr=dateLongtoString(System.currentTimeMillis()).split("-");
		 if( startArr[0].equals(endArr[0])&&  startArr[1].equals(endArr[1])&&startArr[2].equals(endArr[2])){
			 return isEq;
		 }else{
			 isEq=false;
			 return isEq;
		 }
    }
    
    /**
     * Formats in the default time zone and locale, so the date can differ between devices for the
     * same instant.
     */
    public static String dateLongtoString(long timec){
    	SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
    	Date calendar=  new Date(timec);
    	return sdf.format(calendar).toString();
    	
    }
    
	public static String dateLongToStringFormat(long timec,String pattern) {
			// An invalid pattern makes the SimpleDateFormat constructor throw
			// IllegalArgumentException, which is turned into an empty string.
			try {
		    	SimpleDateFormat sdf = new SimpleDateFormat(pattern);
		    	Date calendar = new Date(timec);
		    	return sdf.format(calendar).toString();
			} catch (Exception e) {
				return "";
			}
    }
    
    
    public static int getDayBetween(long from, long to) {
        // Whole 86,400,000 ms days, truncated toward zero: 36 hours gives 1 and minus 36 hours
        // gives -1.
        return  (int) ( (to - from) / (1000 * 60 * 60 * 24));
    }
    
    /**
     * yyyy-MM-dd HH:mm:ss
     * @return
     */
    public static String getCurrentDate(){
    	String FORMAT = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat sdf=new SimpleDateFormat(FORMAT);
        String date= sdf.format(new Date(System.currentTimeMillis()));
        return date;
    }
    
    public static long getCurrentTimeInLong(){
    	return  System.currentTimeMillis();
    }
    
    public static int getDateType(String fromDate, String toDate) {
        // Returns 0 for the same day, 1 for one day before and 2 for two days before. Anything
        // else, including parse failure, gives 3. Calendar months run 0 to 11.
        int yesterDay = 1;
        int today = 0;
        int another = 3; // 其他
        try {
            String FORMAT = "yyyy-MM-dd HH:mm:ss";
            SimpleDateFormat sdf = new SimpleDateFormat(FORMAT);

            Date currentDate = sdf.parse(toDate);
            Date targetDate = sdf.parse(fromDate);

            Calendar currentCalendar = Calendar.getInstance();
            Calendar targetCalendar = Calendar.getInstance();
            currentCalendar.setTime(currentDate);
            targetCalendar.setTime(targetDate);
            
            int currentMonth = currentCalendar.get(Calendar.MONTH);
            int targetMonth = targetCalendar.get(Calendar.MONTH);
            
            // currentDay is read from fromDate's calendar and targetDay from toDate's. So day in
            // the same-month branch is fromDate's day minus toDate's.
            int currentDay = targetCalendar.get(Calendar.DAY_OF_MONTH);//一月中的哪一天  
            int targetDay = currentCalendar.get(Calendar.DAY_OF_MONTH);  
           
            
            if (currentMonth == targetMonth) {
                // The year is checked only when the months match; the cross-month branches below
                // never compare years.
                if (currentCalendar.get(Calendar.YEAR) != targetCalendar.get(Calendar.YEAR)) {
                    return another;
                }
                int day = currentDay - targetDay;
                if (day == today) {
                    return today;
                } else if (day == yesterDay) {
                    return yesterDay;
                } else if (day == 2) {
                    return 2;
                } else {
                    return another;
                }
            } else {
                // fromDate in January and toDate in December: toDate's day minus fromDate's day of
                // 30 (the 31st and the 1st) or 29 gives 1.
                if (targetMonth == 0 && currentMonth == 11) {
                    int day = targetDay - currentDay;
                    if (day == 30) {
                        return yesterDay;
                    } else if (day == 29) {
                        return yesterDay;
                    }
                    return another;
                }
                if (targetMonth - currentMonth == 1) {
                    int day = targetDay - currentDay;
                    // fromDate's month directly follows toDate's. The result is 1 when toDate
                    // falls on its month's last day and fromDate on the 1st; for example 31 - 1
                    // equals a 31-day month's maximum minus 1.
                    if (day == currentCalendar.getActualMaximum(Calendar.DAY_OF_MONTH) - 1) {
                        return yesterDay;
                    }
                    return another;
                } else {
                    int day = targetDay - currentDay;
                    // Any other month pair also gives 1 when toDate's day minus fromDate's day is
                    // 30 or 29.
                    if (day == 30) {
                        return yesterDay;
                    } else if (day == 29) {
                        return yesterDay;
                    }
                    return another;
                }
            }
        } catch (Exception e) {
            return another;
        }
    }
    
    public static boolean getNotificationDialogDate(long createTime){
    	// 86,400,000 × 4 is 345,600,000 ms, four days, which still fits in an int. The result is
    	// true when createTime is 0 or at least four days away from now in either direction.
    	int threeDay=86400000 * 4;//4天    	
    	if(createTime==0){
    		return true;
    	}else{
        	boolean is=true;
        	try {
        		if(Math.abs(System.currentTimeMillis()-createTime)<threeDay){
        			is=false;
        		}else{
        			is=true;
        		}
			} catch (Exception e) {
				
			}
        	
        	return is;
    	}

    }
    
    /** 根据 yyyy-MM-dd 格式的生日计算年龄 */
    public static int calcAge(String birthday){
    	// Expects "yyyy-MM-dd" at fixed offsets, and shorter or non-numeric input throws. Blank
    	// input, or a birth year not before the current year, gives 0. For a June birthday checked
    	// on that June day 24 years later, 24 - 1 = 23, then the equal month and reached day add
    	// one to make 24.
    	int age = 0;
    	if (!StringUtils.isBlank(birthday)) {
    		int year = Integer.parseInt(birthday.substring(0, 4));
    		int month = Integer.parseInt(birthday.substring(5, 7));
    		int day = Integer.parseInt(birthday.substring(8, 10));
    		Calendar birth = new GregorianCalendar(year, month - 1, day);
    		Calendar now = Calendar.getInstance();
    		if (now.get(Calendar.YEAR) > birth.get(Calendar.YEAR)) {
    			age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR) - 1;
    			if (now.get(Calendar.MONTH) + 1 > birth.get(Calendar.MONTH) + 1
    					|| now.get(Calendar.MONTH) + 1 == birth.get(Calendar.MONTH) + 1
    					&& now.get(Calendar.DAY_OF_MONTH) >= birth.get(Calendar.DAY_OF_MONTH)) {
    				age++;
    			}
    		}
    	}
    	return age;
    }
    
    public static int getAgeByDate(Date birthday) { 
    	Calendar now = Calendar.getInstance(); 
    	// A birthday after now returns -1.
    	if (now.getTimeInMillis() - birthday.getTime() < 0) { 
    		return -1; 
    		} 
    	int yearNow = now.get(Calendar.YEAR); 
    	int monthNow = now.get(Calendar.MONTH); 
    	int dayOfMonthNow = now.get(Calendar.DAY_OF_MONTH); 
    	// The same calendar is reused for the birthday, after today's fields have already been
    	// read out of it.
    	now.setTime(birthday);
      
    	int yearBirth = now.get(Calendar.YEAR); 
    	int monthBirth = now.get(Calendar.MONTH); 
    	int dayOfMonthBirth = now.get(Calendar.DAY_OF_MONTH); 
    	int age = yearNow - yearBirth; 
      
    	// Subtracts one year when the birth month is later this year, or when it is this month but
    	// the day is still ahead.
    	if (monthNow <= monthBirth) { 
    		if (monthNow == monthBirth) { 
    			if (dayOfMonthNow < dayOfMonthBirth) age--; 
    			} 
    		else { 
    			age--; 
    			} 
    		} 
    	return age; 
    	
    }
    
    /** 根据15位或18位身份证号计算年龄，无法解析时返回-1 */
    public static int getAgeByIDNumber(String idNumber) {
    	String birthday;
    	// A 15-character ID holds a six-digit birth date at offsets 6 to 11 and is prefixed with
    	// "19". An 18-character ID holds eight digits at offsets 6 to 13. A null ID throws
    	// NullPointerException.
    	if (idNumber.length() == 15) {
    		birthday = "19" + idNumber.substring(6, 12);
    	} else if (idNumber.length() == 18) {
    		birthday = idNumber.substring(6, 14);
    	} else {
    		return invalidAge;
    	}
    	SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
    	try {
    		// SimpleDateFormat is lenient by default, so out-of-range digits roll over into a
    		// later date instead of failing.
    		return getAgeByDate(sdf.parse(birthday));
    	} catch (ParseException e) {
    		return invalidAge;
    	}
    }
    
    public static String getTime(long timeInMillis){
    	// Formats with the shared "yyyy-MM-dd HH:mm" instance.
    	return getTime(timeInMillis,DEFAULT_DATE_FORMAT);
    }
    
    public static String getTime(long timeInMillis,SimpleDateFormat dateFormat){
    	return dateFormat.format(new Date(timeInMillis));
    }
    
    /**
     * SimpleDateFormat is not synchronized, so these shared instances must be used from one thread
     * at a time.
     */
    public static final SimpleDateFormat DEFAULT_DATE_FORMAT =
    		new SimpleDateFormat("yyyy-MM-dd HH:mm");
    
    public static final SimpleDateFormat DATE_FORMAT_DATE = new SimpleDateFormat("yyyy-MM-dd");
    public static final SimpleDateFormat HOUR_FORMAT = new SimpleDateFormat("HH");
    public static final SimpleDateFormat MINUTE_FORMAT = new SimpleDateFormat("mm");
    public static final SimpleDateFormat MINUTE_MINUTE_FORMAT = new SimpleDateFormat("HH:mm");
    
    
    /** 将秒数换算成 分:秒 */
    public static String showTimeRecord(int time){  
    	// Minutes are not capped at 60, so 3725 seconds gives "62:05" and 59 gives "00:59".
    	String strTime = null;  
    	int remainSecond = time;
    	if (remainSecond<60) {
    		strTime = "00:" + String.format("%02d", remainSecond);
    	}else{	
	    	int minute = remainSecond / 60;
	    	remainSecond = remainSecond % 60;
	    	strTime = String.format("%02d", minute) + ":" + String.format("%02d", remainSecond);
    	}
	    return strTime;
    } 
  
    /** 将秒数换算成 分:秒 */
    public static String showTimeRecord(long time){  
    	// Works like the int overload for long second counts, for example 125 giving "02:05".
    	String strTime = null;  
    	long remainSecond = time;
    	if (remainSecond<60) {
    		strTime = "00:" + String.format("%02d", remainSecond);
    	}else{	
	    	long minute = remainSecond / 60;
	    	remainSecond = remainSecond % 60;
	    	strTime = String.format("%02d", minute) + ":" + String.format("%02d", remainSecond);
    	}
	    return strTime;
    } 
    /** 将秒数换算成 时:分:秒 */
    public static String showTime(int time){  
    	// Hours are not zero-padded, so 3725 seconds gives "1:02:05", while 59 gives "00:00:59".
    	String strTime = null;  
    	int remainSecond = time;
    	if (remainSecond<60) {
    		strTime = "00:00:" + String.format("%02d", remainSecond);
    	}else if(remainSecond<60*60){	
	    	int minute = remainSecond / 60;
	    	remainSecond = remainSecond % 60;
	    	strTime = "00:" + String.format("%02d", minute) + ":" + String.format("%02d", remainSecond);
    	}else{
    		int hour = remainSecond / (60*60);
    		int minute = (remainSecond % (60*60))/60;
    		remainSecond = remainSecond % 60;
    		strTime = hour + ":" +  String.format("%02d", minute) + ":" +  String.format("%02d", remainSecond);
    	}
	    return strTime;
    } 
    
    public static String getTimeLong(long msgTime){
 		if (msgTime == 0) {
 			return "";
			} 		
 		int year= Calendar.getInstance().get(Calendar.YEAR);
		String YYYYMMDD="";
		// Negative differences from future times fall into the first branch. For example, a
		// difference of 90,000,000 ms (25 hours) lands in the "yesterday" branch.
		long diff=System.currentTimeMillis()-msgTime;
		//一分钟
		long oneMinute=60000;
		//一天
		int oneDay=86400000;
		//两天
		int twoDay=172800000;
		//消息时间处理
		//大于一分钟小于一天时显示时间
		//大于一天小于两天的显示昨天
		//大于两天的显示日期，同一年的显示MM-dd，否则显示yyyy-MM-dd
		if (diff<=oneMinute) {
			YYYYMMDD="刚刚";
		}else if (diff<=oneDay) {
			SimpleDateFormat sdf=new SimpleDateFormat("HH:mm");
			YYYYMMDD= sdf.format(new Date(msgTime)).toString();
		}else if (diff<=twoDay) {
			YYYYMMDD="昨天";
		}else {
			SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
			YYYYMMDD= sdf.format(new Date( msgTime)).toString();
			// Compares the formatted four-digit year with the current year and drops the year from
			// the display when they match.
			if (YYYYMMDD.substring(0,4).equals(year+"")) {
				sdf=new SimpleDateFormat("MM-dd");			
				YYYYMMDD= sdf.format(new Date( msgTime)).toString();
			}
		}
 		return YYYYMMDD;
 	}
    
    public static String getTimeStr(long time){
	 SimpleDateFormat formatter = new SimpleDateFormat ("HH:mm:ss"); 
	 // The formatter uses GMT, so the value is shown as an elapsed time of day: 3,725,000 ms gives
	 // "01:02:05", and it wraps after 24 hours.
	 formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
	 return formatter.format(time); 
  } 
	
	public static long getToday(){
		// Midnight at the start of today in the default time zone, in epoch milliseconds.
		Calendar c=Calendar.getInstance();
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		return c.getTime().getTime();
	}

	public static String getDaysBetweenMessage(long timeLong){
		if(timeLong==0){
			return "";
		}
		// Passes now as fromDate and the message time as toDate, so getDateType's day is today's
		// day minus the message's day. Types 2 and 3 both fall through to the full date.
		int type=getDateType(getCurrentDate(),dateLongToStringFormat(timeLong,"yyyy-MM-dd HH:mm:ss"));
		if(type==0){
			return dateLongToStringFormat(timeLong,"HH:mm");
		}else if(type==1){
			return "昨天";
		}
		return dateLongToStringFormat(timeLong,"yyyy-MM-dd");
	}
	
	public static boolean isSameYear(String fromDate, String toDate){
		// Returns true only when both strings parse and share a calendar year; any parse failure
		// gives false.
		try {
            String FORMAT = "yyyy-MM-dd HH:mm:ss";
            SimpleDateFormat sdf = new SimpleDateFormat(FORMAT);

            Date currentDate = sdf.parse(toDate);
            Date targetDate = sdf.parse(fromDate);

            Calendar currentCalendar = Calendar.getInstance();
            Calendar targetCalendar = Calendar.getInstance();
            currentCalendar.setTime(currentDate);
            targetCalendar.setTime(targetDate);
            
            int currentyear = currentCalendar.get(Calendar.YEAR);
            int targetyear = targetCalendar.get(Calendar.YEAR);
            
            if(currentyear==targetyear){
            	return true;
            }
		} catch (Exception e) {
			
		}
		return false;
	}
}
