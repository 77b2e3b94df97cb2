import java.io.File;
import java.util.stream.Collectors;

import org.gradle.api.Task;
import org.gradle.api.file.FileCollection;
import org.gradle.api.file.FileSystemLocation;
import org.gradle.api.internal.TaskInternal;
import org.gradle.api.internal.initialization.ClassLoaderScope;
import org.gradle.api.internal.project.ProjectInternal;
import org.gradle.api.internal.tasks.InputChangesAwareTaskAction;
import org.gradle.api.provider.Provider;
import org.gradle.api.tasks.incremental.InputFileDetails;
import org.gradle.internal.execution.history.changes.DefaultFileChange;
import org.gradle.internal.execution.history.changes.InputChangesInternal;
import org.gradle.internal.file.FileType;
import org.gradle.internal.service.DefaultServiceRegistry;
import org.gradle.testfixtures.ProjectBuilder;
import org.gradle.work.FileChange;

/**
 * Does Gradle's part for {@link SpotlessScript}: builds the Gradle project of a folder, runs the script on it
 * as Gradle's script runner does, then executes the named tasks, e.g. {@code spotlessApply} or {@code spotlessCheck}.
 */
public class SpotlessScriptRunner {

    // Gradle keeps a thread alive after the tasks end, so the start exits by itself.
    public static void main(String[] args) {
        // main exits explicitly rather than returning, because Gradle keeps a thread alive after
        // the tasks end.
        System.exit(run(args));
    }

    // Returns the exit code: 0 when every task ran, 1 after printing the failure's message and its causes.
    static int run(String[] args) {
        try {
            ProjectInternal project = (ProjectInternal) ProjectBuilder.builder()
                    .withProjectDir(new File(args[0]).getAbsoluteFile())
                    .withGradleUserHomeDir(new File(System.getProperty("user.home"), ".gradle"))
                    .build();
            // The java plugin and Maven Central are set up before the script runs, so the script
            // finds them already in place.
            project.getPluginManager().apply("java");
            project.getRepositories().mavenCentral();

            // A child registry keeps the project's services and adds the class loader scope that
            // the script's init takes from it.
            DefaultServiceRegistry scriptServices = new DefaultServiceRegistry(project.getServices());
            scriptServices.add(ClassLoaderScope.class, project.getClassLoaderScope());
            SpotlessScript script = new SpotlessScript();
            script.init(project, scriptServices);
            script.run();
            // Hooks registered with afterEvaluate run only here. This must come before the tasks
            // are looked up by name.
            project.getProjectEvaluationBroadcaster().afterEvaluate(project, project.getState());

            // Arguments from index 1 onwards are task names, run in the order given. A missing
            // folder argument throws a RuntimeException and ends as exit code 1.
            for (int i = 1; i < args.length; i++) {
                execute(project.getTasks().getByName(args[i]));
            }
            return 0;
        } catch (RuntimeException e) {
            // Walks the whole cause chain, one message per line. A cause without a message prints
            // as "null".
            for (Throwable cause = e; cause != null; cause = cause.getCause()) {
                System.err.println(cause.getMessage());
            }
            return 1;
        }
    }

    private static void execute(Task task) {
        // Dependencies run depth-first before the task. No task is remembered, so a task reached
        // twice runs twice.
        for (Task dependency : task.getTaskDependencies().getDependencies(task)) {
            execute(dependency);
        }
        for (InputChangesAwareTaskAction action : ((TaskInternal) task).getTaskActions()) {
            // Each action is told it has every input as new before it executes.
            action.setInputChanges(ALL_FILES_ADDED);
            action.execute(task);
        }
    }

    // A first, non-incremental run: each file of the asked collection counts as added.
    private static final InputChangesInternal ALL_FILES_ADDED = new InputChangesInternal() {
        public boolean isIncremental() {
            return false;
        }

        // Every file of the collection is reported as an added regular file, with its name as the
        // normalized path.
        public Iterable<FileChange> getFileChanges(FileCollection files) {
            return files.getFiles().stream()
                    .map(file -> (FileChange) DefaultFileChange.added(file.getPath(), "input", FileType.RegularFile, file.getName()))
                    .collect(Collectors.toList());
        }

        // Only the collection form of the question is answered; asking about a single location
        // throws.
        public Iterable<FileChange> getFileChanges(Provider<? extends FileSystemLocation> file) {
            throw new UnsupportedOperationException();
        }

        public Iterable<InputFileDetails> getAllFileChanges() {
            throw new UnsupportedOperationException();
        }
    };
}
