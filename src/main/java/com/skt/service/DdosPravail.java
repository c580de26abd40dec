/*
 * Extracts facts from captured Pravail command output in the shared ConstNames object, reporting
 * each through put. Every line of arrList is checked independently against fixed prefixes and
 * substrings, with no block state between lines. The checks cover version, system name, prompt,
 * interface address, started services and SNMP version. Dash defaults follow for a missing
 * version, hostname or address. The manager code, asset code and null placeholders for the
 * remaining categories are then added. The caller must populate arrList first.
 */
package com.skt.service;

import com.skt.common.ConstNames;

import java.util.Iterator;

/**
*	Ddos Pravail Device parsing Class
*/
public class DdosPravail {

	/**
	 * Supplies the lines to parse and collects the results; set it again to parse another capture.
	 */
	private ConstNames constName;
	
	public DdosPravail(ConstNames cName) {
		this.constName = cName;
	}

	public ConstNames getConstName() {
		return constName;
	}


	public void setConstName(ConstNames constName) {
		this.constName = constName;
	}
	
	
	public void getDdosPravail(String mgrCode) {
		String strLines = "";
		String strOS = "";
		String tempStr = "";
	
		
		boolean			versionCheck	= false,
						hostCheck		= false,
						ipCheck			= false;	
				
		
		Iterator<String> arrListIter = constName.arrList.iterator();
		
		while(arrListIter.hasNext()) {
			
			strLines = arrListIter.next();
			
			
			if(strLines.startsWith("set version ")) {				
				
				versionCheck = true;
				
				String strIters[] = strLines.split(" ");
				
				// "set version X" yields strOS "X^-^-^-", which later service entries append to
				// "Ddos_Pravail ".
				strOS = strIters[strIters.length-1] + "^-^-^-";				
				
				constName.put("NW", "Ddos_Pravail", strOS);
				
			}//end of if
			
			if(strLines.startsWith("system name set ")) {				
				
				hostCheck = true;
				
				String strIters[] = strLines.split(" ");
				
				
				// The hostname is the final space-separated token of the line.
				constName.put("HOSTNAME", strIters[strIters.length-1], null);
				
			}//end of if

			
			if(strLines.contains("conf show")) {			
				
				String strIters[] = strLines.split("conf show");
				
				constName.put("PRMT", strIters[0], null);
				
			}//end of if
			
			
			if(strLines.startsWith("ip interfaces ifconfig")) {			
				
				ipCheck = true;
				
				String strIters[] = strLines.split(" ");
				
				// "ip interfaces ifconfig IF a.b.c.d/p" puts the address at index 4; the "/p"
				// suffix is dropped before storing.
				tempStr = strIters[4];
				
				if(tempStr.contains("/")) {
					constName.put("IP", tempStr.substring(0, tempStr.indexOf('/')), null);
				}else {				
					constName.put("IP", tempStr, null);
				}
			}//end of if
			
			
			if(strLines.contains("services telnet start")) {
				
				// Uses the OS string seen so far, so this is only "Ddos_Pravail " if the version
				// line comes later.
				constName.put("BIN", "telnet","Ddos_Pravail "+strOS);
				
			}//end of if
			
			
			if(strLines.contains("services ssh start")) {
				
				constName.put("BIN", "ssh", "Ddos_Pravail "+strOS);
				
			}//end of if
			
			
			if(strLines.contains("services ftp start")) {
				
				constName.put("BIN", "ftp", "Ddos_Pravail "+strOS);
				
			}//end of if
			
			
			if(strLines.contains("services tftp start")) {
				
				constName.put("BIN", "tftp", "Ddos_Pravail "+strOS);
				
			}//end of if
			
			
			
			// Only the first matching version is recorded, in the order 1, 2, 3.
			if(strLines.contains("snmp version set 1")) {
				
				constName.put("BIN", "snmp", "v1^-^-^-");
				
			}else if(strLines.contains("snmp version set 2")){
				
				constName.put("BIN", "snmp", "v2c^-^-^-");
				
			}else if(strLines.contains("snmp version set 3")){
				
				constName.put("BIN", "snmp", "v3^-^-^-");
				
			}//end of if
			
			
			if(strLines.contains("services http start")) {
				
				constName.put("WEB", "http", "Ddos_Pravail "+strOS);
				
			}//end of if
			
			if(strLines.contains("services https start")) {
				
				constName.put("WEB", "https", "Ddos_Pravail "+strOS);
				
			}//end of if
			
		}//end of while
		
		
		// Each default is written only when no matching line was found.
		if(!versionCheck)
			constName.put("NW", "Ddos_Pravail", "-^-^-^-");
		if(!hostCheck)
			constName.put("HOSTNAME", "-", null);
		if(!ipCheck)
			constName.put("IP", "-", null);
		
		constName.put("MANAGER", mgrCode, null);
		constName.put("ASSETCD", constName.getAssetCode(), null);
		
		constName.put("DB", null, null);
		constName.put("WAS", null, null);
		constName.put("LIB", null, null);
		constName.put("OSARCH", null, null);
		constName.put("PORT", null, null);
		
				
	}//end of getDdosPravail	
	
}//end of class
