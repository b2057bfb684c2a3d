// Stand-in for the Servico.svc backend: the functions of the Classificações screens.
package stubs

fun registaClassificacoes(s: ServicoStub) {
}
