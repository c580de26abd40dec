/*
 * Parses captured configuration lines from standard Cisco devices, held in the shared ConstNames
 * object, and stores findings through its put method. Each line in arrList first has pager text
 * removed. It is then matched by prefix or substring for version, hostname, prompt, interface
 * addresses and enabled services. A block-state value decides whether the following lines belong
 * to an interface block or a line block. After the pass, dash defaults cover a missing version,
 * hostname or address. Manager code, asset code and null entries for unused categories follow.
 * arrList must be populated before getCmtCiscoStd runs.
 */
package com.skt.service;

import com.skt.common.ConstNames;

import java.util.Iterator;

/**
*	Cisco STD Device parsing Class
*/
public class CmtCiscoStd {
	
	/**
	 * Provides arrList as input and receives each result; the setter swaps it for subsequent
	 * parses.
	 */
	private ConstNames constName;
	
	public CmtCiscoStd(ConstNames cName) {
		this.constName = cName;
	}
	
	public ConstNames getConstName() {
		return constName;
	}

	public void setConstName(ConstNames constName) {
		this.constName = constName;
	}
	
	public void getCmtCiscoStd(String mgrCode) {
		String strLines = "";

		String strOS = "", data ="";

		// 1 after an interface header, 2 after a line header, 0 after a "!" separator.
		int intCnt=0;

		boolean	versionCheck	= false,
				hostCheck		= false,
				ipCheck			= false;

		
		Iterator<String> arrListIter = constName.arrList.iterator();

		while(arrListIter.hasNext()) {

			strLines = arrListIter.next();
			data 	= "None";
			
			// 제어문자 삭제 기능
			if (strLines.contains(" --More-- \b\b\b\b\b\b\b\b\b        \b\b\b\b\b\b\b\b\b")) {
				// Removes every occurrence of the pager marker with its trailing backspaces and
				// spaces, so a line that was split by paging reads as plain configuration.
				strLines = strLines.replaceAll(" --More-- \b\b\b\b\b\b\b\b\b        \b\b\b\b\b\b\b\b\b", "");
			}
			
			/**
			 * OS 문자열 추출.
			 */
			if(strLines.startsWith("version")) {
				
				versionCheck = true;
				
				String strIters[] = strLines.split(" ");

				
				// "version X" gives strOS "X^-^-^-"; later service tags reuse this value.
				strOS = strIters[1] + "^-^-^-";	
				constName.put("NW", "Cmt_Cisco", strOS);
			}
			
			/**
			 * HostName 문자열 추출.
			 */
			if(strLines.startsWith("hostname")) {
				
				hostCheck = true;
				
				String strIters[] = strLines.split(" ");
				
				constName.put("HOSTNAME", strIters[1], null);
				
			}
			
			/**
			 * IP Address 추출.
			 */
			if(strLines.startsWith("interface")) {
				
				intCnt = 1;
				
				String strIters[] = strLines.split(" ");
			}else if(strLines.startsWith("!")){
				intCnt = 0;
			}else{	
				if(intCnt == 1) {
					String strIters[] = strLines.split(" ");
					//~ IP Address 추출.
					if (strLines.startsWith(" ip address")) {
						ipCheck = true;
						
						// With one leading space, " ip address a.b.c.d m" has the address at index
						// 3; a "/p" suffix, if present, is cut off.
						if(strIters[3].contains("/")) {
							strIters[3] = strIters[3].substring(0, strIters[3].indexOf('/'));
						}
						constName.put("IP", strIters[3], null);
						
					}
				}
			}
			
			/**
			 * Prompt 값 추출.
			 */
			if(strLines.contains("show running-config")) {
				String strIters[] = strLines.split("show running-config");				
				// Keeps the text preceding the command as the prompt, trailing space included.
				constName.put("PRMT", strIters[0], null);
			}
			
			/**
			 * Console 추출.
			 */
			if(strLines.startsWith("line")) {
				
				intCnt = 2;
				
				String strIters[] = strLines.split("line ");
				
				data = strIters[1];		
			}else if(intCnt == 2 && strLines.contains("transport input") && !strLines.contains("transport input none")) {
				
				String strIters[] = strLines.split("transport input ");
				
				// Protocols after "transport input " are split on spaces, and each becomes its own
				// BIN entry; lines containing "transport input none" never reach here.
				String [] strArr = strIters[1].split(" ");
				
				if(strArr.length > 1) {//다수의 프로토콜이 설정된 경우
					for(int i=0; i<strArr.length; i++) {
						data = data + "^" + strArr[i];
						
						// Tagged with the OS string seen so far, which is empty if the version
						// line has not been read yet.
						constName.put("BIN", strArr[i], "IOS "+strOS);
					}
				}else {
				
					data = data + "^" + strIters[1];
					
					constName.put("BIN", strIters[1], "IOS "+strOS);
				}
			}
			
			/**
			 * FTP_S 추출.
			 */
			if(strLines.startsWith("ip ftp source-interface")) {
				constName.put("BIN", "ftp", "IOS "+strOS);
			}
			
			/**
			 * TFTP 추출.
			 */
			if(strLines.startsWith("tftp-server")) {
				constName.put("BIN", "tftp", "IOS "+strOS);
			}
			
			/**
			 * SNMP 추출.
			 */
			if(strLines.startsWith("snmp-server")) {
							
				// Only the first matching version is recorded, checked as v1, then v2 (stored as
				// v2c), then v3.
				if(strLines.contains("v1")){
					constName.put("BIN", "snmp", "v1^-^-^-");
						
				}else if(strLines.contains("v2")){
					constName.put("BIN", "snmp", "v2c^-^-^-");
						
				}else if(strLines.contains("v3")){
					constName.put("BIN", "snmp", "v3^-^-^-");
						
				}
			}
			
			/**
			 * RCP 추출.
			 */
			if(strLines.startsWith("ip rcmd rcp-enable")) {
				constName.put("BIN", "rcp", "IOS "+strOS);
			}
			
			/**
			 * FINGER_S 추출.
			 */
			if(strLines.startsWith("ip finger")) {
				constName.put("BIN", "finger", "IOS "+strOS);
			}
			
			/**
			 * HTTP_s 추출.
			 */
			if(strLines.startsWith("ip http server")) {
				constName.put("WEB", "http", "IOS "+strOS);
			}		
		}
		
		// Fallbacks apply only when the matching line never appeared.
		if(!versionCheck)
			constName.put("NW", "Cmt_Cisco", "-^-^-^-");
		if(!hostCheck)
			constName.put("HOSTNAME", "-", null);
		if(!ipCheck)
			constName.put("IP", "-", null);
		
		constName.put("MANAGER", mgrCode, null);
		constName.put("ASSETCD", constName.getAssetCode(), null);
		
		// Always null for these categories on this device type.
		constName.put("DB", null, null);
		constName.put("WAS", null, null);
		constName.put("LIB", null, null);
		constName.put("OSARCH", null, null);
		constName.put("PORT", null, null);
		
	}//end of getCmtCiscoStd

}//end of class
