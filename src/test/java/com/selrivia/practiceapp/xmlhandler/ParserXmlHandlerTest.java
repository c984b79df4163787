/*
 * Parses a small course from a temp folder: one module with two scenarios, of which only the first
 * has a concept. It checks that the parse records both scenarios but only one exercise, and that
 * this exercise is tied to scenario 101.
 */
package com.selrivia.practiceapp.xmlhandler;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.selrivia.practiceapp.appconstant.AppConfig;
import com.selrivia.practiceapp.appengine.AppEngine;
import com.selrivia.practiceapp.beans.ExerciseBean;

/** The course parse: a scenario without exercises of its own gets none. */
@RunWith(RobolectricTestRunner.class)
public class ParserXmlHandlerTest {

    @Test
    public void eachScenarioGetsOnlyItsOwnExercises() throws Exception {
        // The config is constructed for its effect only, since the instance is not kept, and it is
        // built before parsing starts.
        new AppConfig(RuntimeEnvironment.getApplication(), AppConfig.LanguageType.Hindi,
                AppConfig.ApplicationType.InterviewPrep, false, false);
        File dir = Files.createTempDirectory("course").toFile();
        Files.write(new File(dir, "course.xml").toPath(), ("<course><edgeID>1</edgeID><catlog>"
                + "<module><edgeID>100</edgeID>"
                + "<scenario><edgeID>101</edgeID><data>m1/s1</data><concept><edgeID>102</edgeID></concept></scenario>"
                + "<scenario><edgeID>201</edgeID><data>m1/s2</data></scenario>"
                + "</module></catlog></course>").getBytes(StandardCharsets.UTF_8));
        // mScnList and mExList are read through the class, so they hold whatever this parse left
        // in them.
        assertEquals(true, AppEngine.getInstance().parsingXML(dir.getPath(), "/course.xml", 1));
        assertEquals(2, ParserXmlHandler.mScnList.size());
        assertEquals(1, ParserXmlHandler.mExList.size());
        assertEquals("101", ((ExerciseBean) ParserXmlHandler.mExList.get(0)).getScnEdgeID());
    }
}
