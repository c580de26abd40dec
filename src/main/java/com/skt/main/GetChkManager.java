/*
 * Checks the manager code argument. A code that starts with "T1" sets the key
 * MANAGER<separator><code> to true in the shared map. A null code, or one with any other start,
 * prints the usage banner and ends the JVM with status 1.
 */
package com.skt.main;

import com.skt.common.ConstNames;

public class GetChkManager {
	
	private ConstNames constName;

	public GetChkManager(ConstNames constName) {
		this.constName = constName;
	}

	public void errMgrCode() {
		System.out.println("============================================================");
		System.out.println("Usage : Getnwinfo.jar T1199019510987(Manger-Code of Snet)");
		System.out.println("============================================================");

		// Ends the whole process, so callers never get a result back for a bad code.
		System.exit(1);
	}

	public boolean chkArgs(String mgrCode) {
		if (mgrCode == null) {
			errMgrCode();
		}
		if (chkMgrCode(mgrCode))
			return true;
		return false;
	}

	public boolean chkMgrCode(String mgrCode) {
		// An indexOf result of 0 is a prefix test, so "XT1..." fails and so does a code without
		// T1.
		if (mgrCode.indexOf("T1") == 0) {

			this.constName.map.put("MANAGER" + this.constName.SECTION_SEPERATOR + mgrCode, true);

			return true;
		}
		errMgrCode();
		return false;
	}

}
