/*
 * Reads string settings from default.properties, which is loaded on the first lookup into one
 * shared instance. The file is looked for as a class resource, then in the assets of the activity
 * that JoyAd returns. If loading fails, the error is logged and lookups see an empty table, so
 * every key reads as an empty string.
 */
package com.zennoza.unions.mix;

import android.util.Log;

import com.zennoza.unions.JoyAd;

import java.io.InputStream;
import java.util.Properties;

public class JoyPropertyConfig 
{
	private static final String TAG = "JoyPropertyConfig";
	private static JoyPropertyConfig mInstance = null;
	
	private Properties mProperty = null;
	
	private final String DEFAULT_FILE = "default.properties";
	
	private JoyPropertyConfig()
	{
		
	}
	
	private String getData(String para, String defaultValue)
	{
		String data = "";
		// The table is read only when defaultValue is null or empty, which getDefultConf's null
		// always meets. A missing key gives an empty string.
		if (defaultValue == null || defaultValue.equals("")) {
			if (mProperty == null)
				loadProperty();
			 
			data = mProperty.getProperty(para, "");
		}
		
		return data;
	}
	
	public static JoyPropertyConfig getInstance()
	{
		if (mInstance == null)
		{
			mInstance = new JoyPropertyConfig();
		}
		return mInstance;
	}
	
	private void loadProperty()
	{
        InputStream fis = JoyPropertyConfig.class.getResourceAsStream(DEFAULT_FILE);

	    // The table is created before loading, so a failed load still leaves it non-null and no
	    // second load is tried.
	    mProperty  =  new  Properties();
        
        try 
        {  
            if (fis == null) {
				Log.w(TAG, "Read config from assets folder");
				fis = JoyAd.getActivity().getAssets().open(DEFAULT_FILE);
			}
            mProperty.load(fis);  
            fis.close();
        } 
        catch (Exception e) 
        {  
        	Log.e(TAG,"Exception: " + e.getMessage());
        } 
	}
	
	public String getDefultConf(String para)
	{
		return getData(para, null);
	}
}
