/*
 * Checks that the parser wrapper turns each parse tree into parallel per-node arrays of labels,
 * child indexes and scores, laid out breadth-first. A three-word sentence fixes the exact layout.
 * A second sentence only checks that its arrays line up in length.
 */
package com.fenvetra.stanfordnlp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import edu.stanford.nlp.parser.lexparser.LexicalizedParser;
import org.junit.Test;

public class StanfordNLPPOSWrapperTest {
  @Test
  public void flattensEachTreeInBreadthFirstOrder() {
    final StanfordNLPPOSWrapper wrapper = new StanfordNLPPOSWrapper(
        LexicalizedParser.loadModel(Example.MODEL),
        new String[][]{{"Dogs", "bark", "."}, {"Add", "1/2", "cup", "."}});

    // (ROOT (S (NP (NNS Dogs)) (VP (VB bark)) (. .))): children are numbered as they are
    // enqueued, from root = 1, and a leaf holds an empty array
    final String[][] labels = wrapper.getLabels();
    final int[][][] childIndexes = wrapper.getChildIndexes();
    assertArrayEquals(new String[]{"ROOT", "S", "NP", "VP", ".", "NNS", "VB", ".", "Dogs", "bark"},
        labels[0]);
    // Indexes start at 1: S is node 2, its children NP, VP and . are nodes 3 to 5, and entry k
    // describes node k+1.
    assertArrayEquals(new int[][]{{2}, {3, 4, 5}, {6}, {7}, {8}, {9}, {10}, {}, {}, {}},
        childIndexes[0]);

    // one entry per tree in every output, one value per node within it
    final double[][] scores = wrapper.getScores();
    assertEquals(2, labels.length);
    assertEquals(2, childIndexes.length);
    assertEquals(2, scores.length);
    assertEquals(labels[1].length, childIndexes[1].length);
    assertEquals(labels[1].length, scores[1].length);
    // Only the sign of the root score is asserted, not an exact value.
    assertTrue(scores[0][0] < 0);
  }
}
