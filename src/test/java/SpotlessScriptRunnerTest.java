/*
 * Tests call the runner's run method directly on a temporary project folder. Helpers copy the
 * formatter profile and write sources under src/main/java/demo, and run captures stderr. Each test
 * then checks the exit code and either the rewritten file or the paths named in the printed
 * messages.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SpotlessScriptRunnerTest {

    /**
     * Differs from FORMATTED in CRLF line ends, an extra Map import, two-space indent and no final
     * newline, so a single apply must settle all of these.
     */
    private static final String UNFORMATTED = "package demo;\r\n\r\nimport java.util.List;\r\nimport java.util.Map;\r\n\r\n"
            + "public class A {\r\n  List<String> names;\r\n}";
    private static final String FORMATTED = "package demo;\n\nimport java.util.List;\n\npublic class A {\n    List<String> names;\n}\n";

    @TempDir
    Path project;

    // The project keeps its own copy of the shipped formatter profile.
    private void copyFormatterProfile() throws IOException {
        Files.createDirectories(project.resolve("gradle"));
        // The source path resolves against the test's working directory, and the copy throws if
        // the target already exists.
        Files.copy(Paths.get("gradle/eclipse-formatter.xml"), project.resolve("gradle/eclipse-formatter.xml"));
    }

    private Path javaFile(String name, String text) throws IOException {
        Path file = project.resolve("src/main/java/demo/" + name);
        Files.createDirectories(file.getParent());
        return Files.writeString(file, text);
    }

    // Runs the start's own code on the project and returns what it printed to stderr.
    private String run(int expectedExitCode, String task) {
        PrintStream err = System.err;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Autoflush puts each printed line into the buffer before it is read, and the finally
        // restores stderr even when the exit-code assertion fails.
        System.setErr(new PrintStream(printed, true));
        try {
            assertEquals(expectedExitCode, SpotlessScriptRunner.run(new String[] {project.toString(), task}));
        } finally {
            System.setErr(err);
        }
        return printed.toString();
    }

    @Test
    void spotlessApplyRewritesAFileIntoTheFormat() throws IOException {
        copyFormatterProfile();
        Path file = javaFile("A.java", UNFORMATTED);
        run(0, "spotlessApply");
        assertEquals(FORMATTED, Files.readString(file));
    }

    @Test
    void spotlessCheckFailsOnAFileNotInTheFormatAndNamesIt() throws IOException {
        copyFormatterProfile();
        javaFile("A.java", UNFORMATTED);
        // Only the class name holds an 'A', so this yields a class B that is already in the
        // format.
        javaFile("B.java", FORMATTED.replace('A', 'B'));
        String printed = run(1, "spotlessCheck");
        assertTrue(printed.contains("src/main/java/demo/A.java"), printed);
        assertTrue(!printed.contains("B.java"), printed);
    }

    @Test
    void spotlessCheckPassesOnAFileInTheFormat() throws IOException {
        copyFormatterProfile();
        javaFile("A.java", FORMATTED);
        run(0, "spotlessCheck");
    }

    @Test
    void aProjectWithoutTheFormatterProfileFailsNamingIt() throws IOException {
        javaFile("A.java", FORMATTED);
        // With no profile copied, the messages printed along the cause chain must name the missing
        // path.
        assertTrue(run(1, "spotlessCheck").contains("gradle/eclipse-formatter.xml"));
    }
}
