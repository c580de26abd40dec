package com.skt.service;

import com.skt.common.ConstNames;

import java.util.Iterator;

/**
*	Brocade FastIron/ICX Device parsing Class
*/
public class Brocade {
	
	private ConstNames constName;
	
	public Brocade(ConstNames cName) {
		this.constName = cName;
	}
	
	/**
	 * Reads every line of constName.arrList, captured from "show running-config", and records NW,
	 * HOSTNAME, PRMT, IP, BIN and WEB entries. Missing version, hostname or IP values become "-",
	 * and MANAGER, ASSETCD and the null categories are always written last.
	 */
	public void getBrocade(String mgrCode) {
		String strLines = "";

		String strOS = "";

		int intCnt = 0;

		boolean	versionCheck	= false,
				hostCheck		= false,
				ipCheck			= false;

		
		Iterator<String> arrListIter = constName.arrList.iterator();

		while(arrListIter.hasNext()) {

			strLines = arrListIter.next();
			
			/**
			 * OS 문자열 추출.
			 */
			if(strLines.startsWith("ver ")) {
				
				versionCheck = true;
				
				String strIters[] = strLines.split(" ");
				
				// The version is the last token. For example, "ver 08.0.30tT311" gives
				// "08.0.30tT311^-^-^-".
				strOS = strIters[strIters.length-1] + "^-^-^-";
				
				constName.put("NW", "Brocade", strOS);
				
			}
			
			/**
			 * HostName 문자열 추출.
			 */
			if(strLines.startsWith("hostname ")) {
				
				hostCheck = true;
				
				String strIters[] = strLines.split(" ");
				
				constName.put("HOSTNAME", strIters[1], null);
				
			}
			
			/**
			 * Prompt 값 추출.
			 */
			if(strLines.contains("show running-config")) {
				String strIters[] = strLines.split("show running-config");
				constName.put("PRMT", strIters[0], null);
			}
			
			/**
			 * IP Address 추출.
			 */
			if(strLines.startsWith("interface")) {
				// intCnt is 1 inside an interface block and 0 after "!".
				intCnt = 1;
			}else if(strLines.startsWith("!")) {
				intCnt = 0;
			}
			
			// The switch's own "ip address 10.1.1.5 255.255.255.0" is unindented, while an
			// interface's " ip address 10.2.2.1/24" is indented. The /prefix is cut.
			if(strLines.startsWith("ip address ") || (intCnt == 1 && strLines.startsWith(" ip address "))) {
				
				ipCheck = true;
				
				String strIters[] = strLines.trim().split(" ");
				
				if(strIters[2].contains("/")) {
					strIters[2] = strIters[2].substring(0, strIters[2].indexOf('/'));
				}
				constName.put("IP", strIters[2], null);
				
			}
			
			/**
			 * TeleNet 추출.
			 */
			if(strLines.startsWith("telnet server")) {
				
				constName.put("BIN", "telnet", "Brocade "+strOS);
				
			}
			
			/**
			 * SSH 추출.
			 */
			if(strLines.startsWith("ip ssh")) {
				
				constName.put("BIN", "ssh", "Brocade "+strOS);
				
			}
			
			/**
			 * SNMP 추출.
			 */
			if(strLines.startsWith("snmp-server")) {
				// Versions are tested in the order v1, v2, v3, and a v2 match is recorded as v2c.
				if(strLines.contains("v1")) {
					constName.put("BIN", "snmp", "v1^-^-^-");
				}else if(strLines.contains("v2")) {
					constName.put("BIN", "snmp", "v2c^-^-^-");
				}else if(strLines.contains("v3")) {
					constName.put("BIN", "snmp", "v3^-^-^-");
				}
			}
			
			// https must be tested first because "web-management http" is also a prefix of
			// "web-management https".
			if(strLines.startsWith("web-management https")) {
				
				constName.put("WEB", "https", "Brocade "+strOS);
				
			}else if(strLines.startsWith("web-management http")) {
				
				constName.put("WEB", "http", "Brocade "+strOS);
				
			}
			
		}//end of while
		
		if(!versionCheck)
			constName.put("NW", "Brocade", "-^-^-^-");
		if(!hostCheck)
			constName.put("HOSTNAME", "-", null);
		if(!ipCheck)
			constName.put("IP", "-", null);
		
		constName.put("MANAGER", mgrCode, null);
		constName.put("ASSETCD", constName.getAssetCode(), null);
		
		// These categories are always written as null for this device type.
		constName.put("DB", null, null);
		constName.put("WAS", null, null);
		constName.put("LIB", null, null);
		constName.put("OSARCH", null, null);
		constName.put("PORT", null, null);
		
	}//end of getBrocade

}//end of class
