package com.skt.service;

import com.skt.common.ConstNames;

import java.util.Iterator;

/**
 * Reads Cisco running-config lines already held in constName.arrList and records version,
 * hostname, IP, prompt and enabled services through constName.put.
 */
public class ScrtCiscoStd {
	private ConstNames constName;

	/**
	 * 생성자 생성할 때 입력값 필요 (ConstNames 타입)
	 * @param constName
	 */
	public ScrtCiscoStd(ConstNames constName) {
		this.constName = constName;
	}
	/**
	 * ConstNames 변수 Getter
	 * @return ConstNames 타입 리턴
	 */
	public ConstNames getConstName() {
		return constName;
	}
	/**
	 * ConstNames 변수 Setter
	 * @param constName ConstNames 타입 입력
	 */
	public void setConstName(ConstNames constName) {
		this.constName = constName;
	}

	/**
	 * Cisco 설정 출력(arrList)을 한 줄씩 읽어 버전, 호스트명, IP, 프롬프트,
	 * 사용 중인 서비스(BIN, WEB) 정보를 constName에 저장
	 * @param mgrCode 관리자 코드
	 */
	@SuppressWarnings("deprecation")
	public void getScrtCiscoStd(String mgrCode){
		// 버전 정보값 변수
		String strOS = "";
		// 구간 상태 (0: 없음, 1: interface, 2: line)
		int intCnt = 0;
		
		boolean versionCheck = false;
		boolean hostCheck = false;
		boolean ipCheck = false;
		
		Iterator<String> arrListIter = constName.arrList.iterator();
		while(arrListIter.hasNext()) {
			String strLines = arrListIter.next();
			String[] strIters;
			String data = "None";
			
			// 페이지 구분(--More--) 출력 제거
			if(strLines.contains(" --More-- \b\b\b\b\b\b\b\b\b        \b\b\b\b\b\b\b\b\b")) {
				strLines = strLines.replaceAll(" --More-- \b\b\b\b\b\b\b\b\b        \b\b\b\b\b\b\b\b\b", "");
			}
			// version
			if(strLines.startsWith("version")) {
				versionCheck = true;
				strIters = strLines.split(" ");
				// Example: "version 15.2" gives strOS "15.2^-^-^-". Services found before this
				// line are tagged "IOS " with an empty version.
				strOS = strIters[1] + "^-^-^-";
				constName.put("NW", "Scrt_Cisco", strOS);
			}
			
			// hostname
			if(strLines.startsWith("hostname")) {
				hostCheck = true;
				strIters = strLines.split(" ");
				constName.put("HOSTNAME", strIters[1], null);
			}
			// 구간 확인 (interface)
			if(strLines.startsWith("interface")) {
				intCnt = 1;
				strIters = strLines.split(" ");
			} else if(strLines.startsWith("!")) {
				// A "!" line ends both the interface section and the line section.
				intCnt = 0;
			} else if(intCnt == 1) {
				strIters = strLines.split(" ");
				
				// ip address
				if(strLines.startsWith(" ip address")) {
					ipCheck = true;
					if(strIters[3].contains("/")) {
						strIters[3] = strIters[3].substring(0, strIters[3].indexOf('/'));
					}
					constName.put("IP", strIters[3], null);
				}
			}
			
			// prompt
			if(strLines.contains("show running-config")) {
				// Keeps the text before the command, so "sw1# show running-config" stores the
				// prompt "sw1# ".
				strIters = strLines.split("show running-config");
				constName.put("PRMT", strIters[0], null);
			}
			
			// line interface
			if(strLines.startsWith("line")) {
				intCnt = 2;
				strIters = strLines.split("line ");
				data = strIters[1];
			} else if(intCnt == 2){
				if(strLines.contains("transport input") && !strLines.contains("transport input none")) {
					strIters = strLines.split("transport input ");
					String[] strArr = strIters[1].split(" ");
					if(strArr.length > 1) {
						for(int i = 0; i < strArr.length; i++)
						{
							data += "^" + strArr[i];
							constName.put("BIN", strArr[i], "IOS "+strOS);
						}
						
					} else {
						data += "^" + strIters[1];
						constName.put("BIN", strIters[1], "IOS "+strOS);
					}
					
				}
			}
			
			// ftp interface
			if(strLines.startsWith("ip ftp source-interface")) {
				constName.put("BIN", "ftp", "IOS "+strOS);
			}
			// tftp interface
			if(strLines.startsWith("tftp-server")) {
				constName.put("BIN", "tftp", "IOS "+strOS);
			}
			// snmp interface
			if(strLines.startsWith("snmp-server")) {
				// The checks run in the order v1, v2, v3, so the first match wins; "v2" also
				// matches "v2c".
				if(strLines.contains("v1")) {
					constName.put("BIN", "snmp", "v1^-^-^-");
				} else if(strLines.contains("v2")) {
					constName.put("BIN", "snmp", "v2c^-^-^-");
				} else if(strLines.contains("v3")) {
					constName.put("BIN", "snmp", "v3^-^-^-");
				}
			}
			// rcp interface
			if(strLines.startsWith("ip rcmd rcp-enable")) {
				constName.put("BIN", "rcp", "IOS "+strOS);
			}
			// finger interface
			if(strLines.startsWith("ip finger")) {
				constName.put("BIN", "finger", "IOS "+strOS);
			}
			// http interface
			if(strLines.startsWith("ip http server")) {
				constName.put("WEB", "http", "IOS "+strOS);
			}
		}
		
		// These fallbacks write NW, HOSTNAME and IP even when the output lacks them.
		if(!versionCheck) {
			// Scrt_Cisco
			constName.put("NW", "Scrt_Cisco", "-^-^-^-");
		}

		if(!hostCheck) {
			// HOSTNAME : 호스트명
			constName.put("HOSTNAME", "-", null);
		}
		
		if(!ipCheck) {
			constName.put("IP", "-", null);
		}
		
		// MANAGER, ASSETCD
		constName.put("MANAGER", mgrCode, null);
		constName.put("ASSETCD", constName.getAssetCode(), null);
		// DB, WAS, LIB, OSARCH, PORT
		constName.put("DB", null, null);
		constName.put("WAS", null, null);
		constName.put("LIB", null, null);
		constName.put("OSARCH", null, null);
		constName.put("PORT", null, null);
	}
}
