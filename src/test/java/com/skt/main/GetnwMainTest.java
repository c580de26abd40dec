/*
 * Covers GetnwMain in three ways: the command-line check in a child JVM, how the asset code
 * becomes the report name, and an unknown vendor code that writes no report.
 */
package com.skt.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.skt.common.ConfigLoadTest;
import com.skt.common.ConstNames;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

public class GetnwMainTest {

	@BeforeClass
	public static void makeResultPath() {
		new File(ConstNames.getResultPath).mkdirs();
	}

	/** Runs GetnwMain's main, the jar's main class, in a child JVM and returns its status and output. */
	static Object[] runMain(String... args) throws Exception {
		// The child runs the current JVM's java on target/classes, so the main classes must
		// already be compiled.
		List<String> command = new ArrayList<String>(Arrays.asList(
				System.getProperty("java.home") + "/bin/java", "-cp", "target/classes", "com.skt.main.GetnwMain"));
		command.addAll(Arrays.asList(args));
		// Merging stderr into stdout lets the usage text be found whichever stream it goes to.
		Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		InputStream in = process.getInputStream();
		byte[] buffer = new byte[4096];
		// The output is drained to end of stream before waitFor, so the child cannot block on a
		// full pipe.
		for (int n; (n = in.read(buffer)) > 0;) {
			out.write(buffer, 0, n);
		}
		return new Object[] {process.waitFor(), out.toString()};
	}

	@Test
	public void managerCodeNotStartingWithT1EndsWithUsage() throws Exception {
		// The manager code here does not start with "T1", so the child must exit with status 1 and
		// print usage.
		Object[] wrongCode = runMain("None", "X1199019510987", "Cisco", "cisco.cfg", ConfigLoadTest.DUMPS);
		assertEquals(1, wrongCode[0]);
		assertTrue((String) wrongCode[1], ((String) wrongCode[1]).contains("Usage : Getnwinfo.jar"));

		// One argument alone also ends in usage with status 1.
		Object[] missingCode = runMain("None");
		assertEquals(1, missingCode[0]);
		assertTrue((String) missingCode[1], ((String) missingCode[1]).contains("Usage : Getnwinfo.jar"));
	}

	@Test
	public void assetCodeNoneGivesOneFreshCodePerReport() throws Exception {
		String strGiven = new GetnwMain("AC777", "T1199019510987", "Cisco", "cisco.cfg", ConfigLoadTest.DUMPS).GetnwMake();
		assertTrue(strGiven, strGiven.startsWith("AC777_"));
		assertTrue(ConfigLoadTest.readReport(strGiven).contains("ASSETCD=AC777"));

		// a later report given None gets a fresh code, the same in its name, header and ASSETCD line
		String strNone = new GetnwMain("None", "T1199019510987", "Cisco", "cisco.cfg", ConfigLoadTest.DUMPS).GetnwMake();
		// The name must be "AC" and 14 digits, then "_" and 14 digits. The part before "_" is the
		// generated code.
		assertTrue(strNone, strNone.matches("AC\\d{14}_\\d{14}"));
		String strCode = strNone.substring(0, strNone.indexOf('_'));
		List<String> lines = ConfigLoadTest.readReport(strNone);
		assertEquals("GSBFAGENT|" + strCode, lines.get(0));
		assertTrue(lines.toString(), lines.contains("ASSETCD=" + strCode));
	}

	@Test
	public void unknownVendorWritesNoReport() throws Exception {
		String[] before = new File(ConstNames.getResultPath).list();
		// An unknown vendor code returns an empty name, and the result directory's entry count
		// stays the same.
		assertEquals("", new GetnwMain("None", "T1199019510987", "Foundry", "cisco.cfg", ConfigLoadTest.DUMPS).GetnwMake());
		assertEquals(before.length, new File(ConstNames.getResultPath).list().length);
	}
}
