/*
 * Reads captured Juniper set-style configuration lines from the shared ConstNames list in one
 * pass. It records the version, host name, prompt, IP, enabled services and SNMP version through
 * constName.put. Each line is tested against every pattern on its own, with no block state, so one
 * line can feed several keys. After the loop, "-" is put for a missing version, host name or IP,
 * then the manager code, asset code and five null-valued keys.
 */
package com.skt.service;

import com.skt.common.ConstNames;

import java.util.Iterator;

public class Juniper {
	private ConstNames constName;
	
	public Juniper(ConstNames constName) {
		this.constName = constName;
	}
	
	public ConstNames getConstName() {
		return constName;
	}

	public void setConstName(ConstNames constName) {
		this.constName = constName;
	}

	public void getJuniper(String mgrCode){
		Iterator<String>	arrListIter;
	    // Carries the version into service entries found after the set version line. Entries found
	    // before it get "Juniper " with an empty version.
	    String	strOS = "";
	    String	strLines;
	    String	tempStr = "";
	    String[]	strIters;
	    
	    boolean	versionCheck	= false;
	    boolean	hostCheck		= false;
	    boolean	ipCheck			= false;
	    
	    arrListIter = constName.arrList.iterator();
	    while(arrListIter.hasNext()){
	    	strLines = arrListIter.next();
		    
		    // The version is the last token plus the suffix, so "set version 12.3R6.6" gives
		    // "12.3R6.6^-^-^-".
		    if(strLines.startsWith("set version ")){
		    	versionCheck = true;
				strIters = strLines.split(" ");
				strOS = strIters[strIters.length-1] + "^-^-^-";
				constName.put("NW", "Juniper", strOS);
		    }
		    
		    // The host name is the last space-separated token, kept unchanged.
		    if(strLines.startsWith("set system host-name ") || strLines.startsWith("set hostname")){
		    	hostCheck = true;
				strIters = strLines.split(" ");
				constName.put("HOSTNAME", strIters[strIters.length-1], null);
		    }
		
		    // The first space-separated token is kept as PRMT. For "user@fw> set cli screen-length
		    // 0" that is "user@fw>".
		    if(strLines.contains("set cli screen-length") || strLines.contains("get config")){
		    	strIters = strLines.split(" ");
				constName.put("PRMT", strIters[0], null);
		    }
		    
		    // The IP is the last token cut before '/'. When several lines match, each one calls
		    // put in turn.
		    if(strLines.startsWith("set interface mgt ip") || strLines.contains("family inet address")){
		    	ipCheck = true;
				strIters = strLines.split(" ");
				tempStr = strIters[strIters.length-1];    //  10.253.10.201/28
				if (tempStr.contains("/"))
					constName.put("IP", tempStr.substring(0, tempStr.indexOf('/')), null);
				else 
					constName.put("IP", tempStr, null);			    
		    }
			
		    // A space is added after the line, so a bare "set system services telnet" matches
		    // too, and "http " never matches an https line.
		    if((strLines + " ").contains("set system services telnet ")){
		    	constName.put("BIN", "telnet", "Juniper " + strOS);
			}
			
		    if((strLines + " ").contains("set system services ssh ")){
		    	constName.put("BIN", "ssh", "Juniper " + strOS);
			}
		    
		    if((strLines + " ").contains("set system services ftp ")){
		    	constName.put("BIN", "ftp", "Juniper " + strOS);
			}
			
		    if((strLines + " ").contains("set system services tftp ")){
		    	constName.put("BIN", "tftp", "Juniper " + strOS);
			}
	    
		    // A set snmp line is checked for v1, then v2c, then v3, and only the first match is
		    // put.
		    if(strLines.startsWith("set snmp")){
				if(strLines.contains("snmp v1")){
					constName.put("BIN", "snmp", "v1^-^-^-");
				} else if(strLines.contains("snmp v2c")){
					constName.put("BIN", "snmp", "v2c^-^-^-");
				} else if(strLines.contains("snmp v3")){
					constName.put("BIN", "snmp", "v3^-^-^-");
				} 
		    }
		    
		    if((strLines + " ").contains("set system services http ")){
		    	constName.put("WEB", "http", "Juniper " + strOS);
			}
			
		    if((strLines + " ").contains("set system services https ")){
		    	constName.put("WEB", "https", "Juniper " + strOS);
			}
		    
	    }
	    if (!versionCheck) constName.put("NW", "Juniper", "-^-^-^-");
	    if (!hostCheck) constName.put("HOSTNAME", "-", null);
	    if (!ipCheck) constName.put("IP", "-", null);
	    constName.put("MANAGER", mgrCode, null);
	    constName.put("ASSETCD", constName.getAssetCode(), null);
	    constName.put("DB", null, null);
	    constName.put("WAS", null, null);
	    constName.put("LIB", null, null);
	    constName.put("OSARCH", null, null);
	    constName.put("PORT", null, null);
		
	}
	
}
