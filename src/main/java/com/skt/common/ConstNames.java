/*
 * Holds the state that one diagnosis run shares: output separators, the category list, the server
 * list and port, the file paths, the raw input lines, and a three-level map from section to item
 * to a set of versions. put and the get-or-create helpers build that map, while printMap and
 * ExecReport read it.
 */
package com.skt.common;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConstNames {
	public String SECTION_SEPERATOR = "=";
	public String VER_SEPERATOR = "^";
	public String APP_SEPERATOR = ",";
	/**
	 * printMap walks sections in exactly this order.
	 */
	public static String[] CATEGORIES = {"ASSETCD","MANAGER","HOSTNAME","IP4","OS","OSARCH","DBMS","WEB","WAS","BIN","LIB","PORTTCP4","PORTTCP6"};
	public static String[] SERVER_IP = {"203.0.113.1","203.0.113.2","203.0.113.3","203.0.113.4","10.33.11.199","192.168.4.199","203.0.113.5"};
	public static int SERVER_PORT = 10225;
	public static final String getResultPath = "/usr/local/snetManager/txFiles/inbound/getResults/";
	public static String MANUAL_GSR = "/home/sgwas/diagnosis/";	
	public static String MANUAL_GSR_ORIGIN = "/home/sgwas/diagnosis/";
	public Map<String, Boolean> map = new HashMap<String, Boolean>();
	public List<String> arrList = new ArrayList<String>();
	public  Map<String, Map<String, Map<String, String>>> appInfoMap = new HashMap<String, Map<String, Map<String, String>>>();
	public  Map<String, Map<String, String>>              itemInfoMap = new HashMap<String, Map<String, String>>(); 
	
	/**
	 * Belongs to this ConstNames. While it is null, getAssetCode makes a new code on each call;
	 * GetAssetCode sets it, so one report carries one code.
	 */
	public String assetCd = null;
	
	public void putItemMap(  Map<String, Map<String, String>> itemMap, String item, Map<String, String> versionMap)
	{
		itemMap.put(item, versionMap);
	}
	/**
	 * Uses the version as both key and value, so adding a version twice leaves one entry.
	 */
	public void putVersionMap(Map<String, String> versionMap, String version)
	{
		versionMap.put(version, version);
	}
	public void putSectionMap( Map<String, Map<String, Map<String, String>>> sectionMap, String section, Map<String, Map<String, String>> itemMap)
	{
		sectionMap.put(section, itemMap);
	}
	
	/**
	 * Get-or-create: a missing item gets an empty map stored under it, so repeated calls hand back
	 * the same instance to fill.
	 */
	public Map<String, String> getVersionMap(  Map<String, Map<String, String>> itemMap, String item)
	{
		if (itemMap.containsKey(item)) {
			return itemMap.get(item);
		} 
		else {
			Map<String, String> vmap = new HashMap<String, String>();
			itemMap.put(item, vmap);
			return vmap;
		}
	}
	
	public Map<String, Map<String, String>> getItemMap(  Map<String, Map<String, Map<String, String>>> sectionMap, String section)
	{
		if (sectionMap.containsKey(section)) {
			return sectionMap.get(section);
		} 
		else {
			Map<String, Map<String, String>> imap = new HashMap<String, Map<String, String>>();
			sectionMap.put(section, imap);
			return imap;
		}
	}
	/**
	 * Versions are stored with themselves as value, so the innermost map acts as a set. Example:
	 * put("OS","Linux","7"), put("OS","Linux","8"), then put("OS","Linux","7") again leave Linux
	 * under OS holding just the two versions 7 and 8.
	 */
	public void put( String section, String item, String version)
	{
		Map<String, String> vmap = null;
		Map<String, Map<String, String>> imap = null;
		
		if (appInfoMap.containsKey(section)) 
		{
			imap = appInfoMap.get(section);
		} 
		else 
		{
			imap = new HashMap<String, Map<String, String>>();
			appInfoMap.put(section, imap);
		}
		if (imap.containsKey(item)) 
		{
			vmap = imap.get(item);
		} 
		else 
		{
			vmap = new HashMap<String, String>();
			imap.put(item, vmap);
		}
		vmap = getVersionMap( getItemMap( appInfoMap, section), item);
		vmap.put(version, version);
	}
	public void printMap()
	{
		for(String key : CATEGORIES)
		{
			// Sections with no entry print as key:null, and sections outside CATEGORIES are not
			// printed.
			System.out.println(key + ":" + appInfoMap.get(key));
		}
	}
	public String getAssetCode()
	{
		Date now = new Date( );
		SimpleDateFormat format = new SimpleDateFormat ("yyyyMMddHHmmss");
		if(assetCd != null)
		{
			return assetCd;
		}
		else
		{
			// The generated code is AC plus a 14-digit timestamp, 16 characters in all, at
			// one-second resolution.
			return "AC"+format.format(now);
		}
	}
}
