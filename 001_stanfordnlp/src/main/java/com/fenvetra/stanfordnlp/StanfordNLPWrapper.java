package com.fenvetra.stanfordnlp;

import edu.stanford.nlp.ling.CoreAnnotations;
import edu.stanford.nlp.ling.CoreLabel;
import edu.stanford.nlp.process.CodepointCoreLabelProcessor;
import edu.stanford.nlp.process.CoreLabelTokenFactory;
import edu.stanford.nlp.process.PTBTokenizer;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

// class to run the Stanford NLP tokenizers and extract a bunch of components
// to see how arbitrary text strings are broken up into tokens extracted from
// the provided tokenizer implementation
public class StanfordNLPWrapper {
  private List<List<CoreLabel>> tokens;
  /**
   * This processor is shared by all instances and adds the codepoint offset annotations that
   * getPositions reads.
   */
  private static CodepointCoreLabelProcessor processor = new CodepointCoreLabelProcessor();

  // constructor used to fill in all the tokenized data
  public StanfordNLPWrapper(CoreLabelTokenFactory factory, String[] inputs,
                            String options) {
    tokens = new ArrayList<>();
    for (int i = 0; i < inputs.length; i++) {
      // Each input gets its own reader, so offsets count from the start of that input alone.
      final PTBTokenizer<CoreLabel> ptbt =
          new PTBTokenizer<>(new StringReader(inputs[i]), factory, options);
      final List<CoreLabel> input = ptbt.tokenize();
      // This must run before the tokens are stored, or the codepoint offsets are absent and
      // getPositions yields null pairs.
      processor.process(input);
      tokens.add(input);
    }
  }

  // access the number of tokenized inputs
  public int getTokensLength() {
    // This equals inputs.length, with one token list per input.
    return tokens.size();
  }

  // the following two routines simply return various bits extracted from the
  // tokens of each input
  public Integer[][][] getPositions() {
    final Integer[][][] positions = new Integer[tokens.size()][][];
    for (int i = 0; i < tokens.size(); i++) {
      final List<CoreLabel> inputTokens = tokens.get(i);
      final ArrayList<Integer[]> charPositions = new ArrayList<>();
      for (int j = 0; j < inputTokens.size(); j++) {
        final CoreLabel word = inputTokens.get(j);
        // Boxed Integer keeps a missing annotation as null instead of failing on unboxing.
        final Integer start = word.get(CoreAnnotations.CodepointOffsetBeginAnnotation.class);
        final Integer end = word.get(CoreAnnotations.CodepointOffsetEndAnnotation.class);
        charPositions.add(new Integer[]{start, end});
      }
      positions[i] = charPositions.toArray(new Integer[0][]);
    }
    return positions;
  }

  public String[][][] getNormalizedRawBeforeAfterTokens() {
    final String[][][] rawBeforeAfterTokens = new String[tokens.size()][][];
    for (int i = 0; i < tokens.size(); i++) {
      final List<CoreLabel> inputTokens = tokens.get(i);
      final ArrayList<String[]> tokenTexts = new ArrayList<>();
      for (int j = 0; j < inputTokens.size(); j++) {
        final CoreLabel word = inputTokens.get(j);
        final String norm = word.value();
        final String raw = word.originalText();
        final String before = word.before();
        final String after = word.after();
        // Callers depend on this fixed order: normalized, raw, before, after.
        tokenTexts.add(new String[]{norm, raw, before, after});
      }
      rawBeforeAfterTokens[i] = tokenTexts.toArray(new String[0][]);
    }
    return rawBeforeAfterTokens;
  }
}
