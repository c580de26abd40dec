/*
 * Joins the shared diagnosis directory prefix with the given file name and passes that single
 * path, with the vendor and manager codes, to ConfigLoad, returning the report name it produces.
 */
package com.skt.common;

import java.util.ArrayList;

public class ConfigList {
	private ConstNames constName;
	String fileName;
	String vendorCd;
	
	public ConfigList(ConstNames constName, String fileName, String vendorCd)
	{
		this.constName = constName;
		this.fileName = fileName;
		this.vendorCd = vendorCd;
	}
	ArrayList<String> fileList = new ArrayList<String>();
	public String configList( String mgrCode ) throws Exception
	{
		fileList.add(ConstNames.MANUAL_GSR + this.fileName);
		
		ConfigLoad configLoad = new ConfigLoad(this.constName);

		return configLoad.configLoad(fileList, mgrCode, this.vendorCd);
	}
}
