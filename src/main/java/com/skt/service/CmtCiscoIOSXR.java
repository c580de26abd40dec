/*
 * Reads the captured Cisco IOS XR configuration lines held in the shared ConstNames object and
 * records what it finds through that object's put method. A single pass over arrList first strips
 * terminal control text from each line, then matches the line by prefix or substring. A small
 * state value tracks whether the current line sits inside an interface block or a line block.
 * After the loop, dash defaults fill any missing version, hostname or address, followed by the
 * manager code, the asset code and null entries for the remaining categories. arrList must already
 * be filled when getCmtCiscoIOSXR runs.
 */
package com.skt.service;

import com.skt.common.ConstNames;

import java.util.Iterator;

/**
*	Cisco IOS XR Device parsing Class
*/
public class CmtCiscoIOSXR {
	
	/**
	 * Shared holder: it supplies the input lines through arrList and receives every result, so
	 * swapping it through the setter redirects later parses.
	 */
	private ConstNames constName;
	
	public CmtCiscoIOSXR(ConstNames cName) {
		this.constName = cName;
	}
	
	public ConstNames getConstName() {
		return constName;
	}

	public void setConstName(ConstNames constName) {
		this.constName = constName;
	}
	
	public void getCmtCiscoIOSXR(String mgrCode) {
		String strLines = "";

		String strOS = "", data ="";

		// Block state: 1 after an interface header, 2 after a line header, 0 after a "!"
		// separator; addresses and transport input are only read while it is 1 or 2 respectively.
		int intCnt=0;

		boolean	versionCheck	= false,
				hostCheck		= false,
				ipCheck			= false;

		
		Iterator<String> arrListIter = constName.arrList.iterator();

		while(arrListIter.hasNext()) {

			strLines = arrListIter.next();
			data 	= "None";
			
			// 제어문자 삭제 기능
			if (strLines.contains("\u001b[K")) {
				// Drops the control sequence and everything before it; the +3 skips the sequence's
				// own three characters.
				strLines = strLines.substring(strLines.indexOf("\u001b[K")+3);
			}
			
			/**
			 * OS 문자열 추출.
			 */
			if(strLines.startsWith("!! IOS XR Configuration")) {
				
				versionCheck = true;
				
				String strIters[] = strLines.split(" ");

				
				// The version is the last space-separated token, so a header ending in token T
				// gives "T^-^-^-", which later service entries reuse.
				strOS = strIters[strIters.length-1] + "^-^-^-";	
				constName.put("NW", "Cmt_Cisco_IOS_XR", strOS);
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
					if (strLines.startsWith(" ipv4 address")) {
						ipCheck = true;
						
						// The leading space makes index 0 an empty token, so " ipv4 address
						// a.b.c.d/p" puts the address at index 3 before the "/p" part is cut.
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
				// Everything before the command text is kept as the prompt, e.g. "R1#show
				// running-config" gives "R1#".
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
				
				// " transport input ssh telnet" leaves "ssh telnet", which becomes one BIN entry
				// per protocol.
				String strIters[] = strLines.split("transport input ");
				
				String [] strArr = strIters[1].split(" ");
				
				if(strArr.length > 1) {//다수의 프로토콜이 설정된 경우
					for(int i=0; i<strArr.length; i++) {
						data = data + "^" + strArr[i];
						
						// Uses strOS as captured so far, so a line block read before the version
						// header is tagged with "IOS " alone.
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
							
				// Tested in the order v1, v2, v3, and only the first match is recorded.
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
		
		if(!versionCheck)
			constName.put("NW", "Cmt_Cisco_IOS_XR", "-^-^-^-");
		if(!hostCheck)
			constName.put("HOSTNAME", "-", null);
		if(!ipCheck)
			constName.put("IP", "-", null);
		
		constName.put("MANAGER", mgrCode, null);
		constName.put("ASSETCD", constName.getAssetCode(), null);
		
		// These categories are always written with null values, whatever the input.
		constName.put("DB", null, null);
		constName.put("WAS", null, null);
		constName.put("LIB", null, null);
		constName.put("OSARCH", null, null);
		constName.put("PORT", null, null);
		
	}//end of getCmtCiscoIOSXR

}//end of class
