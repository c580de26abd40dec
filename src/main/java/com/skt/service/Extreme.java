/*
 * Parses captured Extreme switch configuration output from the shared ConstNames object and
 * records results through put. Each line in arrList first has screen-clearing lines skipped and
 * pager prompts removed. It is then matched for OS version, sysName, prompt, VLAN address and
 * enabled services. No block state is kept, so every line is judged on its own. After the loop,
 * dash defaults fill a missing version, hostname or address. Manager code, asset code and null
 * entries for unused categories are added at the end. arrList must be filled before getExtreme
 * runs.
 */
package com.skt.service;

import com.skt.common.ConstNames;

import java.util.Iterator;

/**
*	Extreme Device parsing Class
*/
public class Extreme {
	
	/**
	 * Holds the lines to parse in arrList and receives each result; the setter points later calls
	 * at another holder.
	 */
	private ConstNames constName;
	
	public Extreme(ConstNames cName) {
		this.constName = cName;
	}
	
	public ConstNames getConstName() {
		return constName;
	}

	public void setConstName(ConstNames constName) {
		this.constName = constName;
	}
	
	public void getExtreme(String mgrCode) {
		String strLines = "";

		String strOS = "";
		
		boolean	versionCheck	= false,
				hostCheck		= false,
				ipCheck			= false;

		
		Iterator<String> arrListIter = constName.arrList.iterator();

		while(arrListIter.hasNext()) {

			strLines = arrListIter.next();
			
			//라인 내용이 특정 제어문자로 끝나면 그 라인은 통과 (화면 클리어)
			if(strLines.trim().endsWith("\u001b[2K")) {
				// Lines ending in this control sequence after trimming are ignored entirely.
				continue;
			}
			
			//라인의 특정 구간을 삭제 (페이지 넘김 안내 문구 제거)
			if(strLines.contains("\u001b[7mPress <SPACE> to continue or <Q> to quit:\u001b[m\u001b[60;D\u001b[K")) {
				// Strips the pager prompt so the rest of the line is parsed as normal
				// configuration.
				strLines = strLines.replace("\u001b[7mPress <SPACE> to continue or <Q> to quit:\u001b[m\u001b[60;D\u001b[K", "");
			}
			
			/**
			 * OS 문자열 추출.
			 */
			if(strLines.toLowerCase().contains("extremexos") && strLines.toLowerCase().contains("version")) {
				
				versionCheck = true;
				
				String strIters[] = strLines.split(" ");

				for(int i=0; i<strIters.length; i++) {
					
					if(strIters[i].equalsIgnoreCase("version")) {
						// The token after "version" is the OS; with several such tokens the last
						// one wins. If "version" only appears inside a longer token, strOS keeps
						// its earlier value and is still written.
						strOS = strIters[i+1]+"^-^-^-";						
					}
				}
				
				constName.put("NW", "Extreme", strOS);	
				
			}else if(strLines.toLowerCase().contains("extremeware") && strLines.toLowerCase().contains("version")) {
				
				versionCheck = true;
				
				String strIters[] = strLines.split(" ");			
			
				for(int i=0; i<strIters.length; i++) {
					
					if(strIters[i].equalsIgnoreCase("Version")) {
						strOS = strIters[i+1]+"^-^-^-";
						
					}
				}
				
				
				constName.put("NW", "Extreme", strOS);	
				
			}
			
			/**
			 * HostName 문자열 추출.
			 */
			if(strLines.startsWith("configure snmp sysName")) {
				
				hostCheck = true;
				
				String strIters[] = strLines.split(" ");
				
				// The last token with its quotes removed, so "configure snmp sysName \"sw1\""
				// gives sw1.
				constName.put("HOSTNAME", strIters[strIters.length-1].replaceAll("\"", ""), null);
				
			}
			
			/**
			 * Prompt 값 추출.
			 */
			if(strLines.contains("# show configuration")) {
				// Text before "show configuration" is kept, ending with "# ".
				String strIters[] = strLines.split("show configuration");				
				constName.put("PRMT", strIters[0], null);
			}
			
			/**
			 * IP Address 추출.
			 */
			if(strLines.contains("configure vlan ") && strLines.contains(" ipaddress ")) {
				
				ipCheck = true;
				
				String strIters[] = strLines.split(" ");
				
				// Tokens are configure, vlan, name, ipaddress, address, so index 4 holds the
				// address, stored as-is.
				constName.put("IP", strIters[4], null);
				
			}
			
			/**
			 * TeleNet 추출.
			 */
			if(strLines.startsWith("enable telnet")) {
				
				constName.put("BIN", "telnet", "Extreme "+strOS);
				
			}
			
			/**
			 * SSH 추출.
			 */
			if(strLines.startsWith("enable ssh2")) {
				
				constName.put("BIN", "ssh", "Extreme "+strOS);
				
				
			}

			/**
			 * FTP 추출.
			 */
			if(strLines.startsWith("enable ftp")) {
				
				constName.put("BIN", "ftp", "Extreme "+strOS);
				
			}
			
			/**
			 * TFTP 추출.
			 */
			if(strLines.startsWith("enable tftp")) {
				
				constName.put("BIN", "tftp", "Extreme "+strOS);
				
			}
			
			/**
			 * SNMP 추출.
			 */
			if(strLines.contains("enable snmp access snmp-v1v2c")) {
			
				// Both v1 and v2c access are reported together as "v1v2c".
				constName.put("BIN", "snmp", "v1v2c^-^-^-");
			
			}else if(strLines.contains("enable snmp access snmpv3")) {
			
				constName.put("BIN", "snmp", "v3^-^-^-");
			
			}
			
				
			// https is checked first because "enable web https" also starts with "enable web
			// http"; the else keeps it from being recorded as http too.
			if(strLines.startsWith("enable web https")) {
				
				constName.put("WEB", "https", "Extreme "+strOS);
				
			}else if(strLines.startsWith("enable web http")) {
				
				constName.put("WEB", "http", "Extreme "+strOS);
				
			}
			

		}//end of while
		
		// Defaults apply only when no matching line was seen.
		if(!versionCheck)
			constName.put("NW", "Extreme", "-^-^-^-");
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
		
	}//end of getExtreme

}//end of class
