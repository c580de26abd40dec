package com.skt.main;

import com.skt.common.ConstNames;

public class GetAssetCode {
	
	private ConstNames constName;
	
	public GetAssetCode(ConstNames constName) {		
		this.constName = constName;
	}
	
	public void getAssetCode(String assetCode) {
		String strTag = "ASSETCD";
		
		// "None" means no code was given, so a new code is made once and kept in assetCd.
		if ("None".equals(assetCode)) {
			this.constName.assetCd = this.constName.getAssetCode();
			this.constName.map.put(strTag + this.constName.SECTION_SEPERATOR + this.constName.getAssetCode(), true);
		} else {
			this.constName.map.put(strTag + this.constName.SECTION_SEPERATOR + assetCode, true);
			this.constName.assetCd = assetCode;
		}
		
	}
}
