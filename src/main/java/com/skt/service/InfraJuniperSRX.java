/*
 * Scans the captured configuration lines in the shared ConstNames object in one pass, in list
 * order. It records the OS version, host name, prompt, IP address, enabled access and web services
 * and the SNMP version through constName.put. Three flags track the brace-delimited blocks: inet
 * addresses, services and snmp. Each flag is switched on by its opening line and off by a closing
 * line with the indentation the code checks. After the scan, "-" is put for a version, host or IP
 * that was never found, and the fixed keys follow.
 */
package com.skt.service;

import com.skt.common.ConstNames;

import java.util.Iterator;

public class InfraJuniperSRX {
	/**
	 * Shared holder: its arrList supplies the input lines and its put receives every result. It
	 * can be replaced through the setter before getInfraJuniperSRX runs.
	 */
	private ConstNames constName;
	
	public InfraJuniperSRX(ConstNames constName) {
		this.constName = constName;
	}
	
	public ConstNames getConstName() {
		return constName;
	}

	public void setConstName(ConstNames constName) {
		this.constName = constName;
	}

	/**
	 * constName.arrList must be filled before this is called. Every match calls put at once, so a
	 * key found on several lines is put several times, in line order.
	 */
	public void getInfraJuniperSRX(String mgrCode){
		
		Iterator<String>	arrListIter;
	
		String	strLines;
		// strOS is kept across lines so that services found later carry the version, e.g.
		// "Juniper_SRX 12.1^-^-^-". A services block that comes before the version line gets an
		// empty version.
		String	strOS = "";
		String	tempStr = "";
		String[]	strIters ;
		
		boolean	versionCheck	= false;
		boolean	hostCheck		= false;
		boolean	ipCheck			= false;
		boolean ipArea			= false;	    
		boolean serviceArea		= false;
		boolean snmpArea		= false;
		
	    arrListIter = constName.arrList.iterator(); 		
		while(arrListIter.hasNext()){
			strLines = arrListIter.next();
    	            	
				// The version is the last space-separated token, cut before its first 'X'; for
				// example "12.1X46-D40.2;" gives "12.1". A token without 'X' is kept without its
				// trailing ';'.
				if(strLines.startsWith("version ")){
				    versionCheck = true;
				    strIters = strLines.split(" ");
				    tempStr = strIters[strIters.length - 1];
				    if(tempStr.contains("X")){
				    	strOS = tempStr.substring(0, tempStr.indexOf('X')) + "^-^-^-";
				    } else {
				    	strOS = tempStr.replace(";", "") + "^-^-^-";
				    }
				    constName.put("NW", "Infra_Juniper_SRX", strOS);
				}
				
				// Any line containing host-name counts. The name is its last token, cut at the
				// first ';', so "host-name fw01;" gives "fw01".
				if(strLines.contains("host-name")){
				    hostCheck = true;
				    strIters = strLines.split(" ");
				    tempStr = strIters[strIters.length - 1];
				    if(tempStr.contains(";")){
				    	constName.put("HOSTNAME", tempStr.substring(0, tempStr.indexOf(';')), null);
				    } else {
				    	constName.put("HOSTNAME", tempStr, null);
				    }
				}
				
				// Only the text before the echoed command is kept as PRMT.
				if(strLines.contains("set cli screen-length")){
				    strIters = strLines.split("set cli screen-length");
				    constName.put("PRMT", strIters[0], null);
				}			
				
				if (strLines.contains("family inet")) {
				    ipArea = true;
				}
		
				if (ipArea && strLines.contains("address")) {
				    ipCheck = true;
				    strIters = strLines.split(" ");
				    tempStr = strIters[strIters.length-1];    //  10.253.10.201/28
				    if (tempStr.contains("/"))
				    	constName.put("IP", tempStr.substring(0, tempStr.indexOf('/')), null);
				    else 
				    	constName.put("IP", tempStr, null);			    	
				}
				
				// Any line that is only '}' ends the block, including a nested closing brace.
				if(ipArea && strLines.trim().equalsIgnoreCase("}")) {
				    ipArea = false;
				}
				
				// Blocks are found by exact leading spaces: four for services and eight for snmp.
				// Both end on a line starting with four spaces and '}'.
				if (strLines.startsWith("    services {")) {
					serviceArea = true;
				}
				
				if(serviceArea){
					if (strLines.contains("telnet")) {
						constName.put("BIN", "telnet", "Juniper_SRX " + strOS);
					}
		
					if (strLines.contains("ssh")) {
						constName.put("BIN", "ssh", "Juniper_SRX " + strOS);
					}
					
					// The leading space keeps tftp lines from also counting as ftp.
					if (strLines.contains(" ftp")) {
						constName.put("BIN", "ftp", "Juniper_SRX " + strOS);
					}
					
					if (strLines.contains("tftp")) {
						constName.put("BIN", "tftp", "Juniper_SRX " + strOS);
					}
			    
					if (strLines.contains("http ")) {
						constName.put("WEB", "http", "Juniper_SRX " + strOS);
					}
			    
					if (strLines.contains("https ")) {
						constName.put("WEB", "https", "Juniper_SRX " + strOS);
					}			
				}
				
				if (serviceArea && strLines.startsWith("    }")) {
					serviceArea = false;
				}
				
				if (strLines.startsWith("        snmp {")) {
				    snmpArea = true;
				}
					
				// The else chain makes one line record at most one SNMP version, checked as v1,
				// then v2, then v3.
				if (snmpArea) {
				    if(strLines.contains("version v1")) {
						constName.put("BIN", "snmp", "v1^-^-^-");
				    } else if(strLines.contains("version v2")) {
				    	constName.put("BIN", "snmp", "v2c^-^-^-");
				    } else if(strLines.contains("version v3")) {
				    	constName.put("BIN", "snmp", "v3^-^-^-");
				    }
				}
				
				// The block is closed only after the version test, so the closing line itself is
				// still scanned.
				if (snmpArea && strLines.startsWith("    }")) {
				    snmpArea = false;
				}
		}
		
	    // Defaults are put only for keys that were never found. MANAGER, ASSETCD and the five
	    // null-valued keys are put on every call.
	    if (!versionCheck) constName.put("NW", "Infra_Juniper_SRX", "-^-^-^-");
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
