/*
 * Parses a classic Cisco IOS configuration capture in constName.arrList and records facts through
 * constName.put. Each line is first cleaned of "--More--" pager residue, then tested against every
 * rule. intCnt tracks sections: 1 inside an "interface" block, 2 after a "line" header, and 0
 * after a "!" line. Interface IPs are read only in state 1, transport input only in state 2, and
 * "Internet address" lines in any state. After the loop, "-" fills a version, hostname or IP never
 * found, then manager, asset code and null keys are added.
 */
package com.skt.service;

import com.skt.common.ConstNames;

import java.util.Iterator;

public class CiscoStd {
	private ConstNames constName;
	
	public CiscoStd(ConstNames constName) {
		this.constName = constName;
	}

	public ConstNames getConstName() {
		return constName;
	}
	
	public void setConstName(ConstNames constName) {
		this.constName = constName;
	}
	
	public void getCiscoStd(String mgrCode) {
		String strLines = null;
		String[] strIters = null;
		String strOS = "";
		int intCnt = 0;

		boolean versionCheck = false;
		boolean hostCheck = false;		
		boolean ipCheck = false;
		
		Iterator<String> arrListIter = this.constName.arrList.iterator();

		// Loop Reading Lines
		while (arrListIter.hasNext()) {
			String data = "None";
			strLines = arrListIter.next();

			// Pager residue (--More-- followed by backspaces and spaces) is deleted, so a line
			// that followed a page break starts at its real text. Every character in the pattern
			// is literal to the regex.
			if (strLines.contains(" --More-- \b\b\b\b\b\b\b\b\b        \b\b\b\b\b\b\b\b\b")) {
				strLines = strLines.replaceAll(" --More-- \b\b\b\b\b\b\b\b\b" + "        "
						+ "\b\b\b\b\b\b\b\b\b", "");
			}

			if (strLines.startsWith("version")) { // NW OS 구분
				versionCheck = true;
				strIters = strLines.split(" ");
				// The second word plus "^-^-^-", so "version 15.2" gives "15.2^-^-^-".
				strOS = strIters[1] + "^-^-^-";
				
				this.constName.put("NW", "Cisco", strOS);
			}

			if (strLines.startsWith("hostname")) { // Hostname 구분
				hostCheck = true;
				strIters = strLines.split(" ");
				// A later hostname line replaces an earlier one as put allows, because no flag
				// guards this rule.
				this.constName.put("HOSTNAME", strIters[1], null);
			}

			if (strLines.startsWith("interface")) { // IF 있을시 구분
				intCnt = 1;
				strIters = strLines.split(" ");
			} else if (strLines.startsWith("!")) { // IF 끝 구분
				intCnt = 0;
			} else if (intCnt == 1) {
				strIters = strLines.split(" ");

				if (strLines.startsWith(" ip address")) { // IP 구분
					ipCheck = true;
					if (strIters[3].contains("/")) {
						this.constName.put("IP", strIters[3].substring(0, strIters[3].indexOf('/')), null);
					} else {
						this.constName.put("IP", strIters[3], null);
					}
				}
			}
			
			if (strLines.contains("Internet address")) { // IP 구분
				ipCheck = true;
				String[] words = strLines.split(" ");
				
				if (words[words.length - 1].contains("/")) {
					words[words.length - 1] = words[words.length - 1].substring(0, words[words.length - 1].indexOf('/'));
				}
				
				this.constName.put("IP", words[words.length - 1], null);
			}

			// Everything before "show running-config" is kept as the prompt, so "rtr# show
			// running-config" gives "rtr# ".
			if (strLines.contains("show running-config")) { // 프롬프트 구분
				strIters = strLines.split("show running-config");
				this.constName.put("PRMT", strIters[0], null);
			}

			// A "line" header switches to state 2. Transport input lines are then read until an
			// "interface" or "!" line resets intCnt.
			if (strLines.startsWith("line")) { // 접속구분 시작.
				intCnt = 2;
				strIters = strLines.split("line ");
				data = strIters[1];
			} else if (intCnt == 2 && strLines.contains("transport input") && !strLines.contains("transport input none")) {
				strIters = strLines.split("transport input ");
				String[] strArr = strIters[1].split(" ");
				// "transport input ssh telnet" records ssh and telnet separately, and "transport
				// input none" is skipped.
				if (strArr.length > 1) {
					for (int i = 0; i < strArr.length; i++) {
						data = data + "^" + strArr[i];
						this.constName.put("BIN", strArr[i], "IOS "+strOS);
					}
				} else {
					data = data + "^" + strIters[1];
					this.constName.put("BIN", strIters[1], "IOS "+strOS);
				}
			}

			if (strLines.startsWith("ip ftp source-interface")) {
				this.constName.put("BIN", "ftp", "IOS "+strOS);
			}

			if (strLines.startsWith("tftp-server")) {
				this.constName.put("BIN", "tftp", "IOS "+strOS);
			}

			// The first match among v1, v2 and v3 decides, and v2 is stored as v2c. Other
			// snmp-server lines add nothing.
			if (strLines.startsWith("snmp-server")) {
				if (strLines.contains("v1")) {
					this.constName.put("BIN", "snmp", "v1^-^-^-");
				} else if (strLines.contains("v2")) {
					this.constName.put("BIN", "snmp", "v2c^-^-^-");
				} else if (strLines.contains("v3")) {
					this.constName.put("BIN", "snmp", "v3^-^-^-");
				}
			}

			if (strLines.startsWith("ip rcmd rcp-enable")) {
				this.constName.put("BIN", "rcp", "IOS "+strOS);
			}

			if (strLines.startsWith("ip finger")) {
				this.constName.put("BIN", "finger", "IOS "+strOS);
			}

			if (strLines.startsWith("ip http server")) {
				this.constName.put("WEB", "http", "IOS "+strOS);
			}

		} // While END

		// A placeholder is stored only when the matching flag was never set during the scan.
		if (versionCheck != true)
			this.constName.put("NW", "Cisco", "-^-^-^-");
		
		if (hostCheck != true) 
			this.constName.put("HOSTNAME", "-", null);

		if (ipCheck != true)
			this.constName.put("IP", "-", null);

		this.constName.put("MANAGER", mgrCode, null);
		this.constName.put("ASSETCD", this.constName.getAssetCode(), null);
		this.constName.put("DB", null, null);
		this.constName.put("WAS", null, null);
		this.constName.put("LIB", null, null);
		this.constName.put("OSARCH", null, null);
		this.constName.put("PORT", null, null);
	}
}
