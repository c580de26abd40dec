/*
 * Reads captured Netscreen set-style configuration lines from the shared ConstNames list in one
 * pass. Each line is tested against every pattern, with no block state. It records the version,
 * host name, prompt, IP, enabled services and SNMP version through constName.put. Afterwards, "-"
 * is put for a version, host name or IP that was not found, followed by the manager code, asset
 * code and five null-valued keys.
 */
package com.skt.service;

import com.skt.common.ConstNames;

import java.util.Iterator;

public class Netscreen {
	private ConstNames constName;
	
	public Netscreen(ConstNames constName) {
		this.constName = constName;
	}
	
	public ConstNames getConstName() {
		return constName;
	}

	public void setConstName(ConstNames constName) {
		this.constName = constName;
	}

	public void getNetscreen(String mgrCode){
		Iterator<String>	arrListIter;
	    // Service entries found before the set version line carry an empty version after
	    // "Netscreen ".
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
		    
		    if(strLines.startsWith("set version ")){
		    	versionCheck = true;
				strIters = strLines.split(" ");
				// The version is the last token plus "^-^-^-".
				strOS = strIters[strIters.length-1] + "^-^-^-";
				constName.put("NW", "Netscreen", strOS);
		    }
		    
		    if(strLines.startsWith("set hostname ")){
		    	hostCheck = true;
				strIters = strLines.split(" ");
				constName.put("HOSTNAME", strIters[strIters.length-1], null);
		    }
		  		
		    // PRMT is the last space-separated token of the set prompt line.
		    if(strLines.contains("set prompt")){
		    	strIters = strLines.split(" ");
				constName.put("PRMT", strIters[strIters.length-1], null);
		    }
		    
		    if(strLines.startsWith("set address ")){
		    	ipCheck = true;
				strIters = strLines.split(" ");
				tempStr = strIters[strIters.length-2];    //  10.253.10.201/28
				if (tempStr.contains("/"))
					constName.put("IP", tempStr.substring(0, tempStr.indexOf('/')), null);
				else 
					constName.put("IP", tempStr, null);
		    }
			
		    if(strLines.contains("set telnet client enable")){
		    	constName.put("BIN", "telnet", "Netscreen " + strOS);				
			}
			
		    if(strLines.contains("set ssh enable")){
		    	constName.put("BIN", "ssh", "Netscreen " + strOS);				
			}
		    
		    if(strLines.contains("set ftp enable")){
		    	constName.put("BIN", "ftp", "Netscreen " + strOS);				
			}
			
		    if(strLines.contains("set tftp enable")){
		    	constName.put("BIN", "tftp", "Netscreen " + strOS);				
			}
	    
		    // Only set snmp community lines are checked, and the first of v1, v2c or v3 found is
		    // recorded.
		    if (strLines.startsWith("set snmp community")) {
			if(strLines.contains("version v1")) {
			    constName.put("BIN", "snmp", "v1^-^-^-");
			} else if(strLines.contains("version v2c")) {
			    constName.put("BIN", "snmp", "v2c^-^-^-");
			} else if(strLines.contains("version v3")) {
			    constName.put("BIN", "snmp", "v3^-^-^-");
			}
		    }
		    
		    // "set http enable" does not occur inside "set https enable", so the two web checks
		    // never both match one line.
		    if(strLines.contains("set http enable")){
		    	constName.put("WEB", "http", "Netscreen " + strOS);				
			}
			
		    if(strLines.contains("set https enable")){
		    	constName.put("WEB", "https", "Netscreen " + strOS);				
			}
		 
	    }
	    // Defaults are put only for what was never found. The remaining keys are put on every
	    // call.
	    if (!versionCheck) constName.put("NW", "Netscreen", "-^-^-^-");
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
