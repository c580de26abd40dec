/*
 * Runs GetnwMain.GetnwMake once for each row of data(), which names a vendor code, a dump file
 * under DUMPS and the report lines that dump should give. Each test reads the .dat report the run
 * wrote under ConstNames.getResultPath and deletes it. It then compares the report with the row's
 * lines plus the lines every report holds. Both sides go through normalize, so line order and the
 * order of comma-separated items do not matter.
 */
package com.skt.common;

import static org.junit.Assert.assertEquals;

import com.skt.main.GetnwMain;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.Parameterized;
import org.junit.runners.Parameterized.Parameters;

/**
 * One report a vendor code of ConfigLoad's switch, made by GetnwMain.GetnwMake from a small dump
 * under src/test/resources/dumps/.
 */
@RunWith(Parameterized.class)
public class ConfigLoadTest {

	/**
	 * Public so that ExecReportTest and GetnwMainTest read their dumps from the same directory.
	 */
	public static final String DUMPS = "src/test/resources/dumps/";
	/**
	 * Passed as the asset code, and expected back in the header line and in the ASSETCD line.
	 */
	static final String ASSET = "AC20261217000001";

	/**
	 * The name shows both the vendor code and the file, since some codes, such as Brocade and
	 * Huawei, have more than one row.
	 */
	@Parameters(name = "{0} {1}")
	public static Collection<Object[]> data() {
		// Each row holds the constructor's three arguments in order. The expected array leaves out
		// the fixed lines that reportHoldsWhatTheDumpSays adds itself.
		return Arrays.asList(new Object[][] {
			{"Accedian", "accedian.cfg", new String[] {"NW=Accedian^7.8.2^-^-^-", "HOSTNAME=amn1", "PRMT=admin@amn1:", "IP=10.3.3.3",
				"BIN=telnet^Accedian 7.8.2^-^-^-,ssh^Accedian 7.8.2^-^-^-,snmp^v2c^-^-^-", "WEB=https^Accedian 7.8.2^-^-^-"}},
			// the second address has a dotted mask, not a /prefix
			{"Alcatel_Lucent", "alcatel.cfg", new String[] {"NW=Alcatel_Lucent^13.0.R4^-^-^-", "HOSTNAME=sr1", "PRMT=A:sr1#", "IP=10.4.4.4,10.4.5.1",
				"BIN=telnet^Alcatel 13.0.R4^-^-^-,ssh^Alcatel 13.0.R4^-^-^-,snmp^v2c^-^-^-"}},
			{"Brocade", "brocade.cfg", new String[] {"NW=Brocade^08.0.30tT311^-^-^-", "HOSTNAME=icx1", "PRMT=SSH@icx1#", "IP=10.1.1.5,10.2.2.1",
				"BIN=telnet^Brocade 08.0.30tT311^-^-^-,ssh^Brocade 08.0.30tT311^-^-^-,snmp^v2c^-^-^-", "WEB=https^Brocade 08.0.30tT311^-^-^-"}},
			// no ver, hostname or address line: the "-" fallbacks
			{"Brocade", "brocade_bare.cfg", new String[] {"NW=Brocade^-^-^-^-", "HOSTNAME=-", "PRMT=icx2#", "IP=-"}},
			{"Cisco", "cisco.cfg", cisco("Cisco")},
			{"Infra_Cisco", "cisco.cfg", cisco("Infra_Cisco")},
			{"Cmt_Cisco", "cisco.cfg", cisco("Cmt_Cisco")},
			{"Scrt_Cisco", "cisco.cfg", cisco("Scrt_Cisco")},
			{"Cisco_NX_OS", "nxos.cfg", nxos("Cisco_NX_OS")},
			{"Infra_Cisco_NX_OS", "nxos.cfg", nxos("Infra_Cisco_NX_OS")},
			{"Cmt_Cisco_NX_OS", "nxos.cfg", nxos("Cmt_Cisco_NX_OS")},
			{"Scrt_Cisco_NX_OS", "nxos.cfg", nxos("Scrt_Cisco_NX_OS")},
			{"Cisco_IOS_XR", "iosxr.cfg", iosxr("Cisco_IOS_XR")},
			// the only address is an "Internet address" line, so no "-" fallback beside it
			{"Cisco_IOS_XR", "iosxr_inet.cfg", new String[] {"NW=Cisco_IOS_XR^-^-^-^-", "HOSTNAME=xr2", "IP=10.5.5.5"}},
			{"Infra_Cisco_IOS_XR", "iosxr.cfg", iosxr("Infra_Cisco_IOS_XR")},
			{"Cmt_Cisco_IOS_XR", "iosxr.cfg", iosxr("Cmt_Cisco_IOS_XR")},
			{"Scrt_Cisco_IOS_XR", "iosxr.cfg", iosxr("Scrt_Cisco_IOS_XR")},
			{"Extreme", "extreme.cfg", new String[] {"NW=Extreme^15.3.1.4^-^-^-", "HOSTNAME=x460", "PRMT=x460.1 # ", "IP=10.7.7.7",
				"BIN=telnet^Extreme 15.3.1.4^-^-^-,ssh^Extreme 15.3.1.4^-^-^-,snmp^v3^-^-^-", "WEB=https^Extreme 15.3.1.4^-^-^-"}},
			{"Huawei", "huawei.cfg", new String[] {"NW=Huawei^V200R010C00SPC600^-^-^-", "HOSTNAME=sw01", "PRMT=<sw01>", "IP=10.8.8.8",
				"BIN=ssh^Huawei V200R010C00SPC600^-^-^-,telnet^Huawei V200R010C00SPC600^-^-^-,ftp^Huawei V200R010C00SPC600^-^-^-,snmp^v2c^-^-^-",
				"WEB=http^Huawei V200R010C00SPC600^-^-^-"}},
			// "undo http server enable" turns http off: no WEB
			{"Huawei", "huawei_undo.cfg", new String[] {"NW=Huawei^-^-^-^-", "HOSTNAME=sw02", "PRMT=<sw02>", "IP=-"}},
			// FortiOS skips the unassigned 0.0.0.0 address, Infra_FortiOS records it; snmp v1 is disabled
			{"FortiOS", "fortios.cfg", new String[] {"NW=FortiOS^FGVM64-6.0.0^-^-^-", "HOSTNAME=FGT1", "PRMT=FGT1#", "IP=10.9.1.1",
				"BIN=ftp^FortiOS FGVM64-6.0.0^-^-^-,snmp^v2c^-^-^-"}},
			{"Infra_FortiOS", "fortios.cfg", new String[] {"NW=Infra_FortiOS^FGVM64-6.0.0^-^-^-", "HOSTNAME=FGT1", "PRMT=FGT1#", "IP=10.9.1.1,0.0.0.0",
				"BIN=ftp^FortiOS FGVM64-6.0.0^-^-^-,snmp^v2c^-^-^-"}},
			// a bare "set system services ftp" line counts too
			{"Juniper", "juniper.cfg", new String[] {"NW=Juniper^12.3R6.6^-^-^-", "HOSTNAME=mx1", "PRMT=user@mx1>", "IP=10.10.1.1",
				"BIN=telnet^Juniper 12.3R6.6^-^-^-,ssh^Juniper 12.3R6.6^-^-^-,ftp^Juniper 12.3R6.6^-^-^-,snmp^v3^-^-^-",
				"WEB=https^Juniper 12.3R6.6^-^-^-"}},
			// the primary node's host-name is kept
			{"Juniper_SRX", "srx.cfg", srx("Juniper_SRX", "HOSTNAME=srx1-n0")},
			// a secondary node with one host-name keeps it
			{"Juniper_SRX", "srx_secondary.cfg", new String[] {"NW=Juniper_SRX^-^-^-^-", "HOSTNAME=srx2", "PRMT=user@srx2>", "IP=-"}},
			{"Infra_Juniper_SRX", "srx.cfg", srx("Infra_Juniper_SRX", "HOSTNAME=srx1-n0,srx1-n1")},
			{"Netscreen", "netscreen.cfg", new String[] {"NW=Netscreen^6.3.0r12^-^-^-", "HOSTNAME=ns1", "PRMT=ns1->", "IP=10.12.1.1",
				"BIN=ssh^Netscreen 6.3.0r12^-^-^-,telnet^Netscreen 6.3.0r12^-^-^-,snmp^v2c^-^-^-", "WEB=https^Netscreen 6.3.0r12^-^-^-"}},
			{"Ddos_Peakflow", "peakflow.cfg", ddos("Ddos_Peakflow")},
			{"Ddos_Pravail", "peakflow.cfg", ddos("Ddos_Pravail")},
			// "set Nmis https enable" is the only web line: https alone
			{"Passport", "passport.cfg", new String[] {"NW=Passport^5.1.1^-^-^-", "HOSTNAME=pp1", "PRMT=user@pp1>", "IP=10.14.1.1",
				"BIN=telnet^Passport 5.1.1^-^-^-,ssh^Passport 5.1.1^-^-^-,snmp^v2c^-^-^-", "WEB=https^Passport 5.1.1^-^-^-"}},
		});
	}

	/**
	 * Gives the shared expectation for the four Cisco codes that read cisco.cfg. Only the NW line
	 * carries the code, and the BIN and WEB labels stay "IOS" whatever the code.
	 */
	static String[] cisco(String strNW) {
		return new String[] {"NW=" + strNW + "^15.2^-^-^-", "HOSTNAME=r1", "PRMT=r1#", "IP=10.1.1.1,10.1.1.2",
			"BIN=ssh^IOS 15.2^-^-^-,telnet^IOS 15.2^-^-^-,snmp^v3^-^-^-", "WEB=http^IOS 15.2^-^-^-"};
	}

	/** The "!Command: show running-config" header line is no prompt. */
	static String[] nxos(String strNW) {
		// The NW line is the only one that changes between the four NX-OS codes.
		return new String[] {"NW=" + strNW + "^7.0(3)I7(5)^-^-^-", "HOSTNAME=n7k", "PRMT=n7k#", "IP=10.6.6.6,10.6.6.7",
			"BIN=ssh^IOS 7.0(3)I7(5)^-^-^-,snmp^v3^-^-^-"};
	}

	/**
	 * As with cisco, only the NW line takes the code, while the prompt and the "IOS" labels are
	 * fixed.
	 */
	static String[] iosxr(String strNW) {
		return new String[] {"NW=" + strNW + "^6.1.4^-^-^-", "HOSTNAME=xr1", "PRMT=RP/0/RSP0/CPU0:xr1#", "IP=10.5.5.1,10.5.5.2",
			"BIN=ssh^IOS 6.1.4^-^-^-,snmp^v3^-^-^-"};
	}

	/**
	 * The hostname line is a parameter because Juniper_SRX keeps only the primary node's name,
	 * while Infra_Juniper_SRX lists both nodes.
	 */
	static String[] srx(String strNW, String strHost) {
		return new String[] {"NW=" + strNW + "^12.1^-^-^-", strHost, "PRMT=user@srx1>", "IP=10.11.1.1",
			"BIN=ssh^Juniper_SRX 12.1^-^-^-,telnet^Juniper_SRX 12.1^-^-^-,snmp^v2c^-^-^-", "WEB=https^Juniper_SRX 12.1^-^-^-"};
	}

	/**
	 * Unlike the Cisco helpers, the code also appears as the label in every BIN and WEB item.
	 */
	static String[] ddos(String strNW) {
		return new String[] {"NW=" + strNW + "^8.4^-^-^-", "HOSTNAME=pf1", "PRMT=admin@pf1:/#", "IP=10.13.1.1",
			"BIN=ssh^" + strNW + " 8.4^-^-^-,telnet^" + strNW + " 8.4^-^-^-,snmp^v2c^-^-^-", "WEB=https^" + strNW + " 8.4^-^-^-"};
	}

	/**
	 * The three fields hold one row of data(), set by the constructor that Parameterized calls
	 * once per row.
	 */
	private final String vendorCd;
	private final String fileName;
	private final String[] expected;

	public ConfigLoadTest(String vendorCd, String fileName, String[] expected) {
		this.vendorCd = vendorCd;
		this.fileName = fileName;
		this.expected = expected;
	}

	/**
	 * GetnwMake writes its report into this directory, so the directory must exist before any test
	 * runs. mkdirs does nothing if it already exists.
	 */
	@BeforeClass
	public static void makeResultPath() {
		new File(ConstNames.getResultPath).mkdirs();
	}

	/** A report's lines, with the items of each line sorted: sections and items come in HashMap order. */
	static Set<String> normalize(List<String> lines) {
		// A set drops duplicate lines and ignores order, so the comparison checks only which lines
		// are present.
		Set<String> result = new HashSet<String>();
		for (String line : lines) {
			String[] parts = line.split("=", 2);
			result.add(parts.length < 2 ? line : parts[0] + "=" + new TreeSet<String>(Arrays.asList(parts[1].split(","))));
		}
		return result;
	}

	/** Reads and deletes the report that GetnwMake named. */
	public static List<String> readReport(String strReportName) throws Exception {
		File report = new File(ConstNames.getResultPath + strReportName + ".dat");
		List<String> lines = Files.readAllLines(report.toPath());
		// The file is deleted only after its lines are in memory, so repeated runs do not leave
		// reports behind.
		report.delete();
		return lines;
	}

	@Test
	public void reportHoldsWhatTheDumpSays() throws Exception {
		// The returned name is what readReport needs to find the .dat file.
		String strReportName = new GetnwMain(ASSET, "T1199019510987", vendorCd, fileName, DUMPS).GetnwMake();

		List<String> want = new ArrayList<String>(Arrays.asList(expected));
		// These lines are expected in every report: the header with the asset code, the BEGIN and
		// END markers, ASSETCD, MANAGER, and the five categories written as "None".
		want.addAll(Arrays.asList("GSBFAGENT|" + ASSET, "<BEGIN>", "<END>", "ASSETCD=" + ASSET, "MANAGER=T1199019510987",
				"DB=None", "WAS=None", "LIB=None", "OSARCH=None", "PORT=None"));
		// Any missing, extra or differing line, after sorting the items, makes the sets unequal.
		assertEquals(normalize(want), normalize(readReport(strReportName)));
	}
}
