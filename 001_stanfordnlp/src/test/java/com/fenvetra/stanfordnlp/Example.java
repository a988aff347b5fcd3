/*
 * Tokenizes the command-line sentences, then keeps the first of each token's strings so that every
 * input becomes one string array, and hands those arrays to the parser wrapper. The two wrappers
 * share only these arrays, so the tokenizer must run first. Every output is indexed by input, so a
 * single loop can print row i of each.
 */
package com.fenvetra.stanfordnlp;

import edu.stanford.nlp.parser.lexparser.LexicalizedParser;
import edu.stanford.nlp.process.CoreLabelTokenFactory;

import java.util.Arrays;

// plays the library's caller: tokenizes each sentence given on the command line,
// parses its normalized tokens with the English PCFG model and prints both results
public class Example {
  /**
   * Classpath resource name of the serialized model, which the parser test reuses so that both
   * load the same model.
   */
  static final String MODEL = "edu/stanford/nlp/models/lexparser/englishPCFG.ser.gz";

  public static void main(String[] args) {
    final StanfordNLPWrapper tokenizer =
        new StanfordNLPWrapper(new CoreLabelTokenFactory(), args, "invertible=true");
    final Integer[][][] positions = tokenizer.getPositions();
    final String[][][] tokens = tokenizer.getNormalizedRawBeforeAfterTokens();
    final String[][] sentenceTokens = new String[tokens.length][];
    for (int i = 0; i < tokens.length; i++) {
      sentenceTokens[i] = new String[tokens[i].length];
      for (int j = 0; j < tokens[i].length; j++) {
        // Index 0 is the normalized form, in the order normalized, raw, before, after that the
        // tokenizer test asserts, so the parser gets normalized text rather than raw text.
        sentenceTokens[i][j] = tokens[i][j][0];
      }
    }

    final StanfordNLPPOSWrapper parse =
        new StanfordNLPPOSWrapper(LexicalizedParser.loadModel(MODEL), sentenceTokens);
    final String[][] labels = parse.getLabels();
    final int[][][] childIndexes = parse.getChildIndexes();
    final double[][] scores = parse.getScores();
    // Looping to args.length relies on one row per argument in every output array, and the
    // tokenizer tests show that an empty input still gets its own empty row.
    for (int i = 0; i < args.length; i++) {
      System.out.println("input " + i + ": " + args[i]);
      System.out.println("  tokens:    " + Arrays.deepToString(tokens[i]));
      System.out.println("  positions: " + Arrays.deepToString(positions[i]));
      System.out.println("  labels:    " + Arrays.toString(labels[i]));
      System.out.println("  children:  " + Arrays.deepToString(childIndexes[i]));
      System.out.println("  scores:    " + Arrays.toString(scores[i]));
    }
  }
}
